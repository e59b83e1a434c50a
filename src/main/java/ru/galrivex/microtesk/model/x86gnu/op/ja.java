/*
 * Models a two-byte conditional relative jump taken only when both CF and ZF read as 0. The Info
 * descriptors build it from a single "rel" operand, either bare or wrapped in an instruction for
 * the "#root" context. syntax and image print and encode it, and action updates BRANCH and NEXTPC
 * from the flags, IP and rel.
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

public final class ja extends IsaPrimitive {
  /**
   * Describes the bare operation: one argument named "rel" whose allowed kind comes from
   * REL8.INFO.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ja", ja.class, null);
      addArgument("rel", REL8.INFO);
      // Registers a second descriptor so that in the "#root" context the same arguments produce an
      // instruction wrapping this operation instead of the bare op.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      // The key "rel" must match the name given to addArgument above, or the lookup cannot find
      // the operand.
      rel = getArgument("rel", args);
      return new ja(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ja", instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      rel = getArgument("rel", args);
      // Builds the bare operation first and hands it to instruction, so both descriptors share one
      // constructor path.
      return new instruction(new ja(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  public ja(final IsaPrimitive rel) {
    super();

    this.modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Registers the operand under the same "rel" key the descriptors use.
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
        "ja %s",
        rel.text(vars));
  }

  @Override
  public final String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The encoding is the fixed eight-bit prefix followed directly by the operand's own bit
    // string, with no separator.
    return String.format(
        "01110111%s",
        rel.image(vars));
  }

  public final void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Both flags must be exactly 0; if either is 1 the jump falls through.
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))&&pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The target is IP plus rel sign-extended to WORD, so a rel of 11111110 (-2) with IP at
        // 100 gives NEXTPC 98.
        pe.NEXTPC.access().store(
          pe.IP.access().load().add(
            Data.signExtend(TypeDefs.WORD, this.rel.access(pe, vars).load())));
    } else {
        // Only the fall-through path records an image size of 2; the taken path leaves that
        // temporary as it was.
        vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public final void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
