/*
 * Describes the CSR-typed addressing mode VL as one metadata object that get() creates on first
 * call and then always returns.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class VL extends MetaAddressingMode {
private static VL instance = null;
public static VL get() { if ( null == instance ) { instance = new VL(); } return instance; }
private VL() {
super("VL", TypeDefs.CSR_TYPE, false,false,false,false,false, 0); }
}
