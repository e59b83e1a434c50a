/*
 * Describes the argument-free mret operation as a lazily built singleton that links, through a
 * "#root" shortcut, to a nested singleton describing it in the "instruction" role.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mret extends MetaOperation {
private static mret instance = null;
public static mret get() { if ( null == instance ) { instance = new mret(); } return instance; }
private mret() {
super("mret", "mret", false,false,false,false,false,false,0);
// The nested description differs from this one only by its role name and a true first flag.
addShortcut("#root", instruction_mret.get()); }
private static final class instruction_mret extends MetaOperation {
private static instruction_mret instance = null;
public static instruction_mret get() { if ( null == instance ){ instance = new instruction_mret(); } return instance; }
private instruction_mret() {
super("mret", "instruction", true,false,false,false,false,false,0); }
}
}
