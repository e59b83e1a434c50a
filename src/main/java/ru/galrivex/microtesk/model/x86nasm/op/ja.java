/*
 * Models a conditional short jump as an ISA primitive. The Info factory builds it from a REL8
 * operand named rel, either bare or wrapped in instruction. syntax and image render assembler text
 * and a bit string from rel. action reads the flags and then either redirects NEXTPC or records an
 * image size of 2. init does nothing, so these calls need no particular order.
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

/**
 * Conditional jump on one rel operand, taken only when CF and ZF are both 0.
 */
public final class ja extends IsaPrimitive {
  /**
   * Factory published as INFO. It declares the single argument rel of REL8 kind, and create pulls
   * it from the argument map by that same name.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ja", ja.class, null);
      this.addArgument("rel", REL8.INFO);
      // The "#root" shortcut lets ja be built already wrapped in instruction, through
      // Info_instruction.
      this.addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel = this.getArgument("rel", args);
      return new ja(rel);
    }
  }

  /**
   * Second factory, reached through the #root shortcut. It takes the same rel argument but
   * declares instruction as its class and returns the jump already wrapped in one.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ja", instruction.class, null);
      this.addArgument("rel", REL8.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel = this.getArgument("rel", args);
      return new instruction(new ja(rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;
  /**
   * Keeps rel as a field, which syntax, image and action use directly, and also as a named
   * argument under "rel".
   */
  public ja(final IsaPrimitive rel) {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    this.addArgument("rel", rel);
  }

  @Override
  public void init(final TemporaryVariables tmpvars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tmpvars;
  }

  /**
   * Calls init first, as image and action also do, then formats rel's text after the mnemonic. For
   * example, a rel whose text is 5 gives "ja 5".
   */
  @Override
  public String syntax(final TemporaryVariables tmpvars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tmpvars;
    init(vars);
    return String.format("ja %s", rel.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tmpvars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tmpvars;
    init(vars);
    // A fixed 8-bit prefix followed by the image of rel.
    return String.format("01110111%s", rel.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tmpvars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tmpvars;

    init(vars);

    // ZF is loaded only when CF is 0, since && short-circuits.
    if(pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Target is IP plus rel sign-extended to WORD; a rel of all ones gives IP minus 1.
      pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe, vars).load())));
    }
    else {
      // The taken path leaves the image size untouched and sets BRANCH and NEXTPC instead.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public void decode(final TemporaryVariables tmpvars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tmpvars;

  }
}
