/*
 * Models a branch on a true floating-point condition code. action sets BRANCH_INSTRUCTION, runs
 * FPConditionCode on cc and reads the bit it leaves in FPConditionCode_value. Only a 1 sets BRANCH
 * and NEXTPC. Unlike bc1fl, the untaken path stores nothing else, so SKIPOP is not set. Info
 * builds the bare operation, and its "#root" shortcut builds the instruction-wrapped one from the
 * same arguments.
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
 * Branches when floating-point condition code cc is true, with a delay slot.
 */
public final class bc1t extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bc1t", bc1t.class, null);
      // A 3-bit field, so only values 0 to 7 pass the constructor assertion.
      addArgument("cc", Type.CARD(3));
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate cc = (Immediate) getArgument("cc", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new bc1t(cc, offset);
    }
  }

  /**
   * Must keep the same argument names and types as Info, because the shortcut creates it from the
   * same argument map.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bc1t", instruction.class, null);
      addArgument("cc", Type.CARD(3));
      addArgument("offset", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate cc = (Immediate) getArgument("cc", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new bc1t(cc, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cc;
  public final Immediate offset;

  public bc1t(final Immediate cc, final Immediate offset) {
    assert Type.CARD(3).equals(cc.getType());
    assert TypeDefs.SHORT.equals(offset.getType());
    this.cc = cc;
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
    // Prints cc and the raw signed offset in decimal, for example "bc1t 1, <label>-2".
    return String.format("bc1t %d, <label>%d", cc.access().load().bigIntegerValue(), offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Eleven fixed characters, 3 for cc, the suffix 01 and 16 for offset make 32 characters; the
    // suffix is what tells bc1t apart from bc1f (00) and bc1fl (10). %16s pads a shorter string
    // but never cuts a longer one.
    return String.format("01000101000%3s01%16s", cc.access().load().toString(), offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Stored whether or not the branch is taken.
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // FPConditionCode leaves the chosen bit in FPConditionCode_value, which is read next.
    new FPConditionCode(cc).execute(pe__, vars__);
    // Tests for exactly 1, the reverse of bc1f; for example, a taken branch with offset -1 gives
    // CIA + 4 - 4 = CIA.
    if (pe__.FPConditionCode_value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // As in bc1f, the target is CIA + 4 + (signExtend(offset) << 2).
      pe__.NEXTPC.access().store(pe__.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
    }
  }
}
