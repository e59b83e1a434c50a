/*
 * Models bnec, a compact branch taken when the contents of two registers differ, guarded by a
 * check on their i fields. Info and its "#root" shortcut, Info_instruction, build the bare
 * operation or an instruction wrapper from the named arguments rs, rt and offset. syntax and image
 * print both registers and the offset. action stores BRANCH_INSTRUCTION, then either calls
 * Execution.undefined or compares contents and may set COMPACT_BRANCH and NEXTPC.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bnec extends IsaPrimitive {
  /**
   * Descriptor for the bare operation; create reads rs, rt and offset from the map by these
   * registered names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bnec", bnec.class, null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bnec(rs, rt, offset);
    }
  };

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bnec", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    /**
     * Builds the same bnec as Info.create and wraps it, so the shortcut yields an instruction
     * object.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bnec(rs, rt, offset));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;
  public final Immediate offset;

  public bnec(R rs, R rt, Immediate offset) {
    // These checks run only with JVM assertions enabled; with them off, any register and offset
    // type is stored unchecked.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format("bnec %s, %s, <label>%d", rs.syntax(vars__), rt.syntax(vars__),
                         offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Opcode 011000 comes first, then rs, rt and the 16-character offset field, for 32 characters
    // when each field string fits its width.
    return String.format("011000%5s%5s%16s", rs.image(vars__), rt.image(vars__),
                         offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Stored before the i-field check, so BRANCH_INSTRUCTION is set even on the paths that end in
    // Execution.undefined.
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    {
      // This tests register numbers, not contents. rs must be less than rt, and neither may be 0.
      // For example, rs=3 with rt=5 passes, while rs=5 with rt=3, or either one 0, is undefined.
      if (this.rs
          .i.access()
          .load()
          .compareTo(this.rt
              .i.access()
              .load()) < 0
          && !this.rt
              .i.access()
              .load()
              .equals(
                  Data.valueOf(Type.CARD(5), 0))
          && !this.rs
              .i.access()
              .load()
              .equals(
                  Data.valueOf(Type.CARD(5), 0))) {
        // The number check rules out rs and rt being the same register, so this compares the
        // contents of two distinct registers.
        if (!rs.access(pe__, vars__).load().equals(rt.access(pe__, vars__).load())) {
          // Only COMPACT_BRANCH marks a taken branch here; this operation never sets BRANCH. When
          // the contents are equal, nothing after BRANCH_INSTRUCTION is written.
          pe__.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
          // The target is CIA + 4 plus the sign-extended offset times 4; offset -1 at 0x100 gives
          // 0x100 + 4 - 4 = 0x100, the branch's own address.
          pe__.NEXTPC
              .access()
              .store(
                  pe__.CIA
                      .access()
                      .load()
                      .add(Data.valueOf(TypeDefs.DWORD, 4))
                      .add(
                          Data.signExtend(TypeDefs.DWORD,
                              offset.access().load()).shiftLeft(
                              Data.valueOf(TypeDefs.DWORD, 2))));
        }
      } else {
        // Also reached when the two i fields are equal, because the first test needs strictly
        // less; rs=4 with rt=4 ends here, as does any pair where rt's i is the smaller one.
        Execution.undefined();
      }
    }
  }
}
