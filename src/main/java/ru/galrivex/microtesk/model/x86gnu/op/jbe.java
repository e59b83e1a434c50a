/*
 * Models a conditional relative jump taken when CF or ZF is 1, falling through only when both are
 * 0. Two descriptors map a "rel" operand to the bare operation or to an instruction wrapping it in
 * the "#root" context. syntax and image use rel's text and bits. action writes BRANCH and a new
 * NEXTPC, or a two-byte image size when no jump occurs.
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

public final class jbe extends IsaPrimitive {
  /**
   * Bare-operation descriptor with one REL8.INFO argument called "rel".
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jbe", jbe.class, null);
      addArgument("rel", REL8.INFO);
      // Adds a descriptor for the "#root" context that returns an instruction instead of the bare
      // op.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      // The "rel" key here must equal the one passed to addArgument.
      rel = getArgument("rel", args);
      return new jbe(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jbe", instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      rel = getArgument("rel", args);
      // Constructs the jbe first, then wraps it.
      return new instruction(new jbe(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  public jbe(final IsaPrimitive rel) {
    super();

    this.modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Keeps the operand reachable both as a field and through the base class argument map.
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
        "jbe %s",
        rel.text(vars));
  }

  @Override
  public final String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Emits the fixed eight-bit prefix, then rel's bit string.
    return String.format(
        "01110110%s",
        rel.image(vars));
  }

  public final void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Either flag at 1 is enough; for example, CF 0 and ZF 1 still jumps.
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))||pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // NEXTPC gets IP plus rel widened to WORD with its sign, so rel 00000011 (3) at IP 10
        // gives 13.
        pe.NEXTPC.access().store(
          pe.IP.access().load().add(
            Data.signExtend(TypeDefs.WORD, this.rel.access(pe, vars).load())));
    } else {
        // Records the size 2 only when both flags are 0 and no jump happens.
        vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public final void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
