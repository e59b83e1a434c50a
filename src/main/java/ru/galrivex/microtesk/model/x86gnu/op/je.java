/*
 * Models a conditional relative jump taken when ZF is 1. Its descriptors turn a "rel" operand into
 * the bare operation or, for "#root", an instruction containing it. syntax and image join fixed
 * text or bits with rel's own. action checks ZF and either sets BRANCH and NEXTPC or records a
 * two-byte size.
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

public final class je extends IsaPrimitive {
  /**
   * Descriptor for the bare operation; "rel" must match REL8.INFO.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "je", je.class, null);
      addArgument("rel", REL8.INFO);
      // Registers the "#root" shortcut that yields an instruction wrapper.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      // Retrieves the operand by the declared "rel" key.
      rel = getArgument("rel", args);
      return new je(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "je", instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      rel = getArgument("rel", args);
      // The wrapper receives a newly built je with the same operand.
      return new instruction(new je(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  public je(final IsaPrimitive rel) {
    super();

    this.modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Adds the operand to the base class's argument map under "rel".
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
        "je %s",
        rel.text(vars));
  }

  @Override
  public final String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Concatenates the eight fixed bits with rel's encoding, prefix first.
    return String.format(
        "01110100%s",
        rel.image(vars));
  }

  public final void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Only ZF is read; CF and the other flags do not affect the result.
    if (pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // Adds rel, sign-extended to WORD, to IP: rel 00001000 (8) at IP 50 gives NEXTPC 58.
        pe.NEXTPC.access().store(
          pe.IP.access().load().add(
            Data.signExtend(TypeDefs.WORD, this.rel.access(pe, vars).load())));
    } else {
        // When ZF is 0, stores the image size 2; a taken jump leaves it unchanged.
        vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public final void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
