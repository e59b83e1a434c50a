/*
 * Describes the CSR-typed addressing mode VSTART as one metadata object; get() builds it on first
 * request and returns that same object afterward.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class VSTART extends MetaAddressingMode {
private static VSTART instance = null;
public static VSTART get() { if ( null == instance ) { instance = new VSTART(); } return instance; }
private VSTART() {
super("VSTART", TypeDefs.CSR_TYPE, false,false,false,false,false, 0); }
}
