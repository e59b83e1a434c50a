/*
 * Describes the CSR-typed addressing mode VTYPE as one metadata object that get() creates on first
 * call and then always returns.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class VTYPE extends MetaAddressingMode {
private static VTYPE instance = null;
public static VTYPE get() { if ( null == instance ) { instance = new VTYPE(); } return instance; }
private VTYPE() {
super("VTYPE", TypeDefs.CSR_TYPE, false,false,false,false,false, 0); }
}
