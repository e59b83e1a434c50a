/*
 * Models a conditional relative jump taken when ZF is 0 and SF equals OF. Its descriptors create
 * the bare operation or, in the "#root" context, an instruction wrapping it, both from one "rel"
 * operand. syntax and image format text and bits from rel. action reads three flags and either
 * redirects NEXTPC or records a two-byte fall-through size.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jg extends IsaPrimitive {
  /**
   * Bare descriptor declaring one argument, "rel", of kind REL8.INFO.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jg", jg.class, null);
      addArgument("rel", REL8.INFO);
      // In the "#root" context this shortcut builds an instruction around the operation.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      // Must use the same "rel" key that addArgument registered.
      rel = getArgument("rel", args);
      return new jg(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jg", instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      rel = getArgument("rel", args);
      // Wraps a new jg holding the looked-up operand.
      return new instruction(new jg(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  public jg(final IsaPrimitive rel) {
    super();

    this.modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Registers the operand under "rel" for the base class.
    addArgument("rel", rel);
  }

  @Override
  public final void init(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public final String syntax(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
        "jg %s",
        rel.text(vars));
  }

  @Override
  public final String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Emits the eight fixed bits, then the operand's bits.
    return String.format(
        "01111111%s",
        rel.image(vars));
  }

  public final void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Both parts must hold: ZF 0, and SF equal to OF; SF 1 with OF 1 qualifies, SF 1 with OF 0
    // does not.
    if (pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))&&pe.SF.access().load().equals(pe.OF.access().load())) {
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // NEXTPC becomes IP plus sign-extended rel, so rel 11111111 (-1) at IP 30 gives 29.
        pe.NEXTPC.access().store(
          pe.IP.access().load().add(
            Data.signExtend(TypeDefs.WORD, this.rel.access(pe, vars).load())));
    } else {
        // Falling through stores image size 2; the taken path does not write it.
        vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public final void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
