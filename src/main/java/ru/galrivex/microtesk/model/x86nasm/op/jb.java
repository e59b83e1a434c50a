/*
 * Models a conditional relative jump that is taken when CF is 1, which is the opposite test to
 * jae. Info builds a bare jb from a REL8 argument called rel. Info_instruction is reachable
 * through the "#root" shortcut and wraps the jb in an instruction. syntax gives "jb" plus rel's
 * text, and image gives a fixed bit prefix plus rel's image. action checks CF on the PE and either
 * sets BRANCH and NEXTPC or stores an image size. Each of these three methods calls init before it
 * does its work.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jb extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jb", jb.class, null);
      this.addArgument("rel", REL8.INFO);
      // The shortcut gives callers a way to get a whole instruction instead of a bare operation.
      this.addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel = this.getArgument("rel", args);
      return new jb(rel);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jb", instruction.class, null);
      this.addArgument("rel", REL8.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel = this.getArgument("rel", args);
      // The inner jb carries the argument and the instruction holds only the wrapper, so both
      // paths share the same rel.
      return new instruction(new jb(rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;
  public jb(final IsaPrimitive rel) {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    this.addArgument("rel", rel);
  }

  @Override
  public void init(final TemporaryVariables tmpvars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tmpvars;
  }

  @Override
  public String syntax(final TemporaryVariables tmpvars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tmpvars;
    init(vars);
    return String.format("jb %s", rel.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tmpvars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tmpvars;
    init(vars);
    // This prefix is the same one jc uses, so jb and jc produce identical images and differ only
    // in their mnemonic text.
    return String.format("01110010%s", rel.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tmpvars) {
    // The cast throws ClassCastException if the framework passes any processing element other than
    // this model's PE.
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tmpvars;

    init(vars);

    // When CF is 1, NEXTPC = IP + signExtend(WORD, rel). For example, an 8-bit rel of 00000101
    // gives IP + 5.
    if(pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe, vars).load())));
    }
    else {
      // When CF is 0, only instruction_image_size is set to 2, and the branch state is untouched.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public void decode(final TemporaryVariables tmpvars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tmpvars;

  }
}
