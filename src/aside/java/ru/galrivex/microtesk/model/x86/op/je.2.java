/*
 * Models a conditional branch op with a signed-byte operand rel that branches only when the ZF
 * flag loads as 1. The nested Info descriptor creates the bare op. Its "#root" shortcut
 * Info_instruction creates it already wrapped in an instruction primitive, and both read the same
 * "rel" argument. syntax and image render rel's current value as text, while action stores either
 * the branch flag and target or the fall-through image size of 2.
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

public final class je extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "je", je.class, null);

      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // A ClassCastException is raised here if the "rel" entry is not an Immediate.
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new je(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "je", instruction.class, null);

      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new instruction(new je(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate rel;

  public je(final Immediate rel) {
    // The SBYTE check happens only when assertions are enabled and does not guard production runs.
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
    addArgument("rel", rel);
  }

  @Override
  public String syntax(final TemporaryVariables temp) {
    final TempVars vars = (TempVars) temp;

    return String.format("je <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final TempVars vars = (TempVars) temp;

    // The result is the fixed eight-character prefix followed immediately by rel's string form.
    return String.format("01110100%s", rel.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement p, final TemporaryVariables temp) {
    final PE pe = (PE) p;
    final TempVars vars = (TempVars) temp;

    // ZF must equal the 1-bit constant 1; a 0 takes the not-taken path.
    if (pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
      // Sign extension to WORD keeps negative offsets negative, for example -2 stays -2. NEXTPC
      // holds that displacement, and nothing here adds it to a program counter.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else {
      // On the not-taken path the image size 2 is stored; a taken branch leaves it untouched.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
