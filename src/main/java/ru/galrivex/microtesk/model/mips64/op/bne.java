/*
 * Models bne, a branch taken when the contents of rs and rt differ. Info builds the operation from
 * the named arguments rs, rt and offset, and its "#root" shortcut, Info_instruction, wraps the
 * result in an instruction. syntax and image lay out both registers and the offset in that order.
 * action sets BRANCH_INSTRUCTION and, on unequal values, sets BRANCH and NEXTPC.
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
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bne extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bne", bne.class, null);

      // Arguments are registered as rs, rt, offset, the same order the constructor takes and
      // syntax and image print.
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bne(rs, rt, offset);
    }
  };

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bne", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    /**
     * Each entry is cast after lookup, so a wrong type under any of the three names throws
     * ClassCastException before an instruction is made.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bne(rs, rt, offset));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;
  public final Immediate offset;

  public bne(R rs, R rt, Immediate offset) {
    // All three checks depend on assertions being enabled; without them the fields take whatever
    // is passed.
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
    return String.format("bne %s, %s, <label>%d", rs.syntax(vars__), rt.syntax(vars__),
                         offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Opcode 000101 comes first, then rs, rt and the 16-character offset field; %5s and %16s
    // left-pad short strings with spaces.
    return String.format("000101%5s%5s%16s", rs.image(vars__), rt.image(vars__),
                         offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // BRANCH_INSTRUCTION is stored on every execution, before the comparison, so it is set even
    // when the branch is not taken.
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    {
      // The loaded values are compared with equals. Unequal values take the branch. Equal values
      // write nothing further: no BRANCH, no NEXTPC and no SKIPOP.
      if (!rs.access(pe__, vars__).load().equals(rt.access(pe__, vars__).load())) {
        pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The target is based on CIA + 4. For example, offset 5 at 0x4000 gives 0x4018.
        pe__.NEXTPC
            .access()
            .store(
                pe__.CIA
                    .access()
                    .load().add(Data.valueOf(TypeDefs.DWORD, 4))
                    .add(
                        Data.signExtend(TypeDefs.DWORD,
                            offset.access().load()).shiftLeft(
                            Data.valueOf(TypeDefs.DWORD, 2))));
      }
    }
  }
}
