/*
 * Describes the CSR-typed addressing mode VXTART as one metadata object; get() builds it on first
 * request and returns that same object afterward.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class VXTART extends MetaAddressingMode {
private static VXTART instance = null;
public static VXTART get() { if ( null == instance ) { instance = new VXTART(); } return instance; }
private VXTART() {
super("VXTART", TypeDefs.CSR_TYPE, false,false,false,false,false, 0); }
}
