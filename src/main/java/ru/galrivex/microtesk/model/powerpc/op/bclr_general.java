/*
 * Implements a conditional branch to the address held in LR, driven by a counter test and a
 * condition-register bit test, with an optional update of LR. action sets BRANCH, may decrement
 * CTR, combines the two tests through temp_bit and temp_bit0, then picks NEXTPC as LR with its two
 * low bits cleared or as CIA plus 4. Wrapper operations supply LK_op. init must run before image
 * so that OPCD and BXO_10 hold 19 and 16.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bclr_general extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bclr_general", bclr_general.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BH_op", Type.CARD(2));
      addArgument("LK_op", TypeDefs.BIT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BO_op = (Immediate) getArgument("BO_op", args);
      final Immediate BI_op = (Immediate) getArgument("BI_op", args);
      final Immediate BH_op = (Immediate) getArgument("BH_op", args);
      final Immediate LK_op = (Immediate) getArgument("LK_op", args);

      return new bclr_general(BO_op, BI_op, BH_op, LK_op);
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate BO_op;
  public final Immediate BI_op;
  public final Immediate BH_op;
  public final Immediate LK_op;

  public bclr_general(Immediate BO_op, Immediate BI_op, Immediate BH_op, Immediate LK_op) {
    this.BO_op = BO_op;
    this.BI_op = BI_op;
    this.BH_op = BH_op;
    this.LK_op = LK_op;

    addArgument("BO_op", BO_op);
    addArgument("BI_op", BI_op);
    addArgument("BH_op", BH_op);
    addArgument("LK_op", LK_op);
  }

  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 19));
    vars__.BXO_10.access().store(Data.valueOf(Type.CARD(10), 16));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format("%d %d %d",
        BO_op.access().load().bigIntegerValue(),
        BI_op.access().load().bigIntegerValue(),
        BH_op.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Widths 6, 5, 5, the literal 000, 2, 10 and 1 add up to 32 characters, laid out as OPCD, BO,
    // BI, three zero bits, BH, BXO_10 and LK.
    return String.format("%6s%5s%5s000%2s%10s%1s",
        vars__.OPCD.access().load().toString(),
        BO_op.access().load().toString(),
        BI_op.access().load().toString(),
        BH_op.access().load().toString(),
        vars__.BXO_10.access().load().toString(),
        LK_op.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // When bit 2 of BO_op is clear, CTR drops by 1 before it is tested; when it is set, CTR is
    // left alone and the counter test below always passes.
    if (BO_op.access().bitField(2, 2).load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      pe__.CTR.access().store(pe__.CTR.access().load().subtract(Data.valueOf(TypeDefs.DWORD, 1)));
    }

    // temp_bit is 1 when the counter condition holds: with BO bit 1 set it needs CTR equal to 0,
    // with bit 1 clear it needs CTR nonzero, and BO bit 2 forces it to 1.
    if (pe__.CTR.access().bitField(63, 0).load().equals(Data.valueOf(TypeDefs.DWORD, 0))) {
      vars__.temp_bit.access().store(
          BO_op.access().bitField(2, 2).load().or(BO_op.access().bitField(1, 1).load()));
    } else {
      vars__.temp_bit.access().store(
          BO_op.access().bitField(2, 2).load().or(BO_op.access().bitField(1, 1).load().not()));
    }

    // Shifting CR left by 31 minus BI_op moves bit BI_op to bit 31, and the right shift by 31
    // brings it down to bit 0 for comparison with BO bit 3; on a mismatch, temp_bit0 still becomes
    // 1 if BO bit 4 is set.
    if (pe__.CR.access().load()
        .shiftLeft(Data.valueOf(TypeDefs.SHIFT, 31).subtract(BI_op.access().load()))
        .shiftRight(Data.valueOf(TypeDefs.WORD, 31))
        .equals(Data.zeroExtend(TypeDefs.WORD, BO_op.access().bitField(3, 3).load()))) {
      vars__.temp_bit0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      vars__.temp_bit0.access().store(BO_op.access().bitField(4, 4).load());
    }

    // Example: BO_op 20, binary 10100, has bits 4 and 2 set, so CTR is untouched, temp_bit is 1,
    // temp_bit0 is 1 whatever the CR bit, and the branch is always taken.
    if (!vars__.temp_bit.access().load().and(vars__.temp_bit0.access().load())
        .equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // Shifting right and then left by 2 clears the two low bits of LR, so the target is word
      // aligned.
      pe__.NEXTPC.access().store(
          ((pe__.LR.access().load().shiftRight(Data.valueOf(TypeDefs.DWORD, 2)))
              .shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
    } else {
      pe__.NEXTPC.access()
          .store((pe__.CIA.access().load().add((Data.valueOf(TypeDefs.DWORD, 4)))));
    }
    // This store must come after the NEXTPC choice, which read the old LR; with LK_op 1, LR
    // becomes CIA plus 4.
    if (LK_op.access().load().equals((Data.valueOf(TypeDefs.BIT, 1)))) {
      pe__.LR.access()
          .store(((pe__.CIA.access().load()).add((Data.valueOf(TypeDefs.DWORD, 4)))));
    }
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
