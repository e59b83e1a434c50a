/*
 * Models a conditional branch op with a signed-byte operand rel that branches when CF loads as 1.
 * Its fixed image prefix and its CF test are the same as jb's, so for an equal rel the two ops
 * produce the same image and the same effect. Info creates the bare op from an argument map, and
 * the Info_instruction shortcut, registered under "#root", creates it inside an instruction
 * primitive. action writes either BRANCH and NEXTPC or the fall-through image size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jc extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jc", jc.class, null);

      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Casting to Immediate assumes the map holds an Immediate under "rel"; otherwise a
      // ClassCastException is raised.
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new jc(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jc", instruction.class, null);

      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new instruction(new jc(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate rel;

  public jc(final Immediate rel) {
    // This check is active only with assertions enabled, so in that case any non-SBYTE operand is
    // kept silently.
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
    addArgument("rel", rel);
  }

  @Override
  public String syntax(final TemporaryVariables temp) {
    final TempVars vars = (TempVars) temp;

    return String.format("jc <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final TempVars vars = (TempVars) temp;

    // The fixed eight-character prefix is followed directly by rel's toString, with no separator.
    return String.format("01110010%s", rel.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement p, final TemporaryVariables temp) {
    final PE pe = (PE) p;
    final TempVars vars = (TempVars) temp;

    // Only a CF value equal to the 1-bit constant 1 takes the branch.
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
      // The sign-extended displacement is stored directly into NEXTPC; an SBYTE of -2 becomes the
      // WORD value -2.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else {
      // This is the not-taken path, and it alone sets instruction_image_size to 2.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
