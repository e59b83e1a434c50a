/*
 * Models a conditional relative jump taken when CF is 1. Its descriptors take one "rel" operand
 * and return either the operation itself or, in the "#root" context, an instruction wrapping it.
 * syntax and image render text and bits from rel. action either redirects NEXTPC by IP plus the
 * sign-extended offset or records a two-byte image size.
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

public final class jb extends IsaPrimitive {
  /**
   * Descriptor for the bare operation, declaring "rel" with the REL8.INFO kind.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jb", jb.class, null);
      addArgument("rel", REL8.INFO);
      // The shortcut descriptor takes over in the "#root" context and wraps the operation in an
      // instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      // Fetches the operand with the key declared by addArgument.
      rel = getArgument("rel", args);
      return new jb(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jb", instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      rel = getArgument("rel", args);
      // The instruction wrapper is built around a fresh jb holding the same operand.
      return new instruction(new jb(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  public jb(final IsaPrimitive rel) {
    super();

    this.modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // The base class tracks the operand under "rel", matching the descriptor's argument name.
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
        "jb %s",
        rel.text(vars));
  }

  @Override
  public final String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The leading eight bits are the same ones jc emits, so jb and jc produce identical images for
    // the same rel.
    return String.format(
        "01110010%s",
        rel.image(vars));
  }

  public final void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Branches only when CF equals 1.
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // Sign extension keeps backward jumps: rel 11111100 (-4) at IP 20 yields NEXTPC 16.
        pe.NEXTPC.access().store(
          pe.IP.access().load().add(
            Data.signExtend(TypeDefs.WORD, this.rel.access(pe, vars).load())));
    } else {
        // When CF is 0 the size 2 goes into instruction_image_size; a taken jump leaves it
        // unchanged.
        vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public final void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
