/*
 * Describes the vlw operation as a lazily built singleton with output vd in mode VR and input rs1
 * in mode X. Its "#root" shortcut leads to a nested instruction-role description carrying the same
 * arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import static ru.galrivex.microtesk.model.ArgumentMode.IN;
import static ru.galrivex.microtesk.model.ArgumentMode.OUT;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vlw extends MetaOperation {
private static vlw instance = null;
public static vlw get() { if ( null == instance ) { instance = new vlw(); } return instance; }
private vlw() {
super("vlw", "vlw", false,false,false,false,true,false,64);
addArgument(new MetaArgument("vd", VR.get(), OUT));
addArgument(new MetaArgument("rs1", X.get(), IN));
// Because the outer constructor runs once, the shortcut always holds the single instruction_vlw
// object.
addShortcut("#root", instruction_vlw.get()); }
private static final class instruction_vlw extends MetaOperation {
private static instruction_vlw instance = null;
public static instruction_vlw get() { if ( null == instance ){ instance = new instruction_vlw(); } return instance; }
private instruction_vlw() {
super("vlw", "instruction", true,false,false,false,true,false,64);
// Arguments are added in the same order as in the outer description, vd then rs1, so both lists
// match.
addArgument(new MetaArgument("vd", VR.get(), OUT));
addArgument(new MetaArgument("rs1", X.get(), IN)); }
}
}
