/*
 * Models a counter-and-condition branch. Info registers five immediate operands and builds the op.
 * init stores 16 in the shared OPCD field, and syntax, image and action each call it first, so
 * OPCD is set before it is read. action may decrement CTR, then combines a CTR test with a CR bit
 * test. Only when both pass does it compute a target from BD, relative to CIA or absolute
 * depending on AA_op; otherwise NEXTPC becomes CIA + 4, and LK_op then decides whether LR receives
 * CIA + 4.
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

/**
 * Shared conditional branch with a 14-bit displacement: bc, bca, bcl, bcla and the bt and bf
 * forms hand their operands and their AA and LK bits to it.
 */
public final class bc_general extends IsaPrimitive {
  /**
   * Descriptor listing the operands by name and type: BD is a signed 14-bit INT, and the rest are
   * SHIFT or BIT fields.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bc_general", bc_general.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));
      addArgument("AA_op", TypeDefs.BIT);
      addArgument("LK_op", TypeDefs.BIT);
    }

    /**
     * Each argument is fetched under the name used at registration and cast to Immediate.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BO_op = (Immediate) getArgument("BO_op", args);
      final Immediate BI_op = (Immediate) getArgument("BI_op", args);
      final Immediate BD = (Immediate) getArgument("BD", args);
      final Immediate AA_op = (Immediate) getArgument("AA_op", args);
      final Immediate LK_op = (Immediate) getArgument("LK_op", args);

      return new bc_general(BO_op, BI_op, BD, AA_op, LK_op);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate BO_op;
  public final Immediate BI_op;
  public final Immediate BD;
  public final Immediate AA_op;
  public final Immediate LK_op;

  public bc_general(Immediate BO_op, Immediate BI_op, Immediate BD, Immediate AA_op, Immediate LK_op) {
    this.BO_op = BO_op;
    this.BI_op = BI_op;
    this.BD = BD;
    this.AA_op = AA_op;
    this.LK_op = LK_op;

    addArgument("BO_op", BO_op);
    addArgument("BI_op", BI_op);
    addArgument("BD", BD);
    addArgument("AA_op", AA_op);
    addArgument("LK_op", LK_op);
  }

  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 16));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The text holds only BO_op, BI_op and BD in decimal; AA_op and LK_op are not printed.
    init(vars__);
    return String.format("%d %d %d",
        BO_op.access().load().bigIntegerValue(),
        BI_op.access().load().bigIntegerValue(),
        BD.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Field widths 6+5+5+14+1+1 add up to 32.
    return String.format("%6s%5s%5s%14s%1s%1s",
        vars__.OPCD.access().load().toString(),
        BO_op.access().load().toString(),
        BI_op.access().load().toString(),
        BD.access().load().toString(),
        AA_op.access().load().toString(),
        LK_op.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // BRANCH is set to 1 before any test, so it is 1 whether or not the branch is taken.
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // A clear BO_op bit 2 means CTR is decremented before the zero test.
    if (BO_op.access().bitField(2, 2).load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      pe__.CTR.access().store(pe__.CTR.access().load().subtract(Data.valueOf(TypeDefs.DWORD, 1)));
    }

    // This reads CTR after the optional decrement: with BO_op bit 2 clear, bit 1 set and CTR = 1
    // on entry, CTR becomes 0 here and temp_bit is 1. A set bit 2 makes temp_bit 1 whatever CTR
    // holds.
    if (pe__.CTR.access().bitField(63, 0).load().equals(Data.valueOf(TypeDefs.DWORD, 0))) {
      vars__.temp_bit.access().store(
          BO_op.access().bitField(2, 2).load().or(BO_op.access().bitField(1, 1).load()));
    } else {
      vars__.temp_bit.access().store(
          BO_op.access().bitField(2, 2).load().or(BO_op.access().bitField(1, 1).load().not()));
    }

    // CR bit BI_op is compared with BO_op bit 3; BO_op bit 4 set ignores the condition.
    if (pe__.CR.access().load()
        .shiftLeft(Data.valueOf(TypeDefs.SHIFT, 31).subtract(BI_op.access().load()))
        .shiftRight(Data.valueOf(TypeDefs.WORD, 31))
        .equals(Data.zeroExtend(TypeDefs.WORD, BO_op.access().bitField(3, 3).load()))) {
      // Shifting left by 31 − BI_op and then right by 31 brings CR bit BI_op down to bit 0; for
      // BI_op = 2 the left shift is 29.
      vars__.temp_bit0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      vars__.temp_bit0.access().store(BO_op.access().bitField(4, 4).load());
    }

    // The target is used only when temp_bit and temp_bit0 are both 1; any other combination falls
    // through to CIA + 4.
    if (!vars__.temp_bit.access().load().and(vars__.temp_bit0.access().load())
        .equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // The word displacement becomes a byte offset, sign-extended: BD = -1 gives -4.
      vars__.temp.access().store(
          Data.signExtend(TypeDefs.WORD, Data.zeroExtend(Type.CARD(16), BD.access().load())
              .shiftLeft(Data.valueOf(Type.CARD(16), 2))));
      // Only the low 32 bits of NEXTPC receive the target; the high 32 bits are copied from CIA in
      // both the relative and the absolute case.
      pe__.NEXTPC.access().bitField(63, 32).store(pe__.CIA.access().bitField(63, 32).load());
      if (AA_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        // AA_op = 0 is relative, so BD = -1 lands 4 bytes below CIA's low word.
        pe__.NEXTPC.access().bitField(31, 0).store(
            vars__.temp.access().load().add(pe__.CIA.access().bitField(31, 0).load()));
      } else {
        // AA_op = 1 uses the sign-extended offset itself as the low word, whatever CIA holds.
        pe__.NEXTPC.access().bitField(31, 0).store(vars__.temp.access().load());
      }
    } else {
      // Not taken: the next sequential address, CIA + 4, over the full 64-bit value.
      pe__.NEXTPC.access()
          .store((pe__.CIA.access().load().add((Data.valueOf(TypeDefs.DWORD, 4)))));
    }

    // LR gets CIA + 4 whenever LK_op is 1, whether or not the branch was taken, and is left alone
    // when LK_op is 0.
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
