/*
 * Models the bc1t form that takes no condition code operand, built from a single 16-bit offset.
 * syntax and image turn it into assembler text and a 32-character bit pattern, and action passes
 * the work to bc1t with condition code 0. Info registers the plain op, and its "#root" shortcut,
 * Info_instruction, builds the same op wrapped in instruction from the same offset.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * bc1t without a condition code operand, which is bc1t with cc 0.
 */
public final class bc1t2 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bc1t2", bc1t2.class, null);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The key must match the name given to addArgument, so renaming one means renaming the
      // other.
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new bc1t2(offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bc1t2", instruction.class, null);
      addArgument("offset", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new bc1t2(offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate offset;

  public bc1t2(final Immediate offset) {
    // Runs only with assertions enabled, and offset must carry exactly the SHORT type.
    assert TypeDefs.SHORT.equals(offset.getType());
    this.offset = offset;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("bc1t <label>%d", offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Sixteen fixed characters plus the 16-wide offset field make 32. The fixed part differs from
    // bc1tl2's only in its second-to-last character.
    return String.format("0100010100000001%16s", offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // A new 3-bit cc immediate of 0 is built on each call, so this form always tests condition
    // code 0. Every state change comes from bc1t's execute.
    new bc1t(new Immediate(Data.valueOf(Type.CARD(3), 0)), offset).execute(pe__, vars__);
  }
}
