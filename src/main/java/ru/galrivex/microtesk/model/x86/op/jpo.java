/*
 * Models a conditional short jump on the parity flag as an instruction primitive. One descriptor
 * builds it from a single signed-byte displacement, and a second builds the same operation already
 * wrapped in an instruction. syntax and image render it, and action updates the processing
 * element's branch state. Every rendering or executing method calls init first.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jpo extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, NAME, jpo.class, null);

      addArgument("rel", TypeDefs.SBYTE);

      // Registers the wrapping descriptor under "#root", so the same "rel" argument can produce a
      // full instruction directly.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new jpo(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, NAME, instruction.class, null);

      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new instruction(new jpo(rel));
    }
  }

  public static final String NAME = "jpo";
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  /**
   * The SBYTE type check runs only when assertions are enabled; without them, an immediate of
   * another type is stored as given.
   */
  public jpo(final Immediate rel) {
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;

    addArgument("rel", rel);
  }

  /**
   * This operation has no temporaries to prepare, but the cast still requires tempVars to be a
   * TempVars.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("jpo <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The image is the 8-character literal prefix followed by the string form of rel's loaded
    // value.
    return String.format("01111011%s", rel.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Branch when the parity flag is clear; otherwise fall through past the 2-byte instruction.
    if (pe.PF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // NEXTPC receives the displacement itself, sign-extended to WORD, so a rel of -2 keeps the
      // value -2 in the wider type. BRANCH is set to 1 first. On this taken path no image size is
      // stored.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else {
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
