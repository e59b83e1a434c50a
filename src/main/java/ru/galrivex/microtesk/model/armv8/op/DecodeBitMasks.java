/*
 * Turns immN, imms and immr into two 64-bit masks, wmask and tmask, plus their low 32-bit halves,
 * all written to shared TempVars fields. The work is done in init and depends only on the four
 * arguments; action reruns it. It first finds the element size 2^len. It then takes S and R inside
 * that element and builds S+1 ones rotated right by R for wmask and d+1 ones for tmask. Each
 * element is repeated across 64 bits. Reserved encodings trace the inputs and fail an assertion.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class DecodeBitMasks extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "DecodeBitMasks", DecodeBitMasks.class, null);
      addArgument("immN", TypeDefs.BIT);
      addArgument("imms", Type.CARD(6));
      addArgument("immr", Type.CARD(6));
      addArgument("immediate", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate immN =
          (Immediate) getArgument("immN", args);

      final Immediate imms =
          (Immediate) getArgument("imms", args);

      final Immediate immr =
          (Immediate) getArgument("immr", args);

      final Immediate immediate =
          (Immediate) getArgument("immediate", args);

      return new DecodeBitMasks(immN, imms, immr, immediate);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO =
      new Info();

  public final Immediate immN;
  public final Immediate imms;
  public final Immediate immr;
  public final Immediate immediate;

  public DecodeBitMasks(
      final Immediate immN,
      final Immediate imms,
      final Immediate immr,
      final Immediate immediate) {
    modifier = Primitive.Modifier.INTERNAL;
    this.immN = immN;
    this.imms = imms;
    this.immr = immr;
    this.immediate = immediate;

    addArgument("immN", immN);
    addArgument("imms", imms);
    addArgument("immr", immr);
    addArgument("immediate", immediate);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // len is the top set bit of immN followed by inverted imms: immN = 1 gives 6, otherwise the
    // first 0 in imms scanning down from bit 5 decides, so imms = 0b110010 gives len 3, an 8-bit
    // element.
    if (immN.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*immN == '1'*/) {
      vars__.len.access().store(Data.valueOf(TypeDefs.WORD, 6));
    } else if (imms.access().bitField(5, 5).load().equals(Data.valueOf(Type.CARD(1), 0))/*!imms<5>*/) {
      vars__.len.access().store(Data.valueOf(TypeDefs.WORD, 5));
    } else if (imms.access().bitField(4, 4).load().equals(Data.valueOf(Type.CARD(1), 0))/*!imms<4>*/) {
      vars__.len.access().store(Data.valueOf(TypeDefs.WORD, 4));
    } else if (imms.access().bitField(3, 3).load().equals(Data.valueOf(Type.CARD(1), 0))/*!imms<3>*/) {
      vars__.len.access().store(Data.valueOf(TypeDefs.WORD, 3));
    } else if (imms.access().bitField(2, 2).load().equals(Data.valueOf(Type.CARD(1), 0))/*!imms<2>*/) {
      vars__.len.access().store(Data.valueOf(TypeDefs.WORD, 2));
    } else if (imms.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 0))/*!imms<1>*/) {
      vars__.len.access().store(Data.valueOf(TypeDefs.WORD, 1));
    } else {
      Execution.trace("ReservedValue(): N=0x%x, imms=0x%x, immr=0x%x", immN.access().load().bigIntegerValue(false), imms.access().load().bigIntegerValue(false), immr.access().load().bigIntegerValue(false));
      Execution.assertion(false, /* len < 1 */"ReservedValue()");
    }

    Execution.assertion(vars__.len.access().load().compareTo(Data.valueOf(TypeDefs.WORD, 6)) <= 0,
        "M >= (1 << len)");

    // levels = 2^len - 1, built in 7 bits because 1 << 6 = 64 does not fit in 6, then cut to 6
    // bits: len 6 gives 63, len 3 gives 7.
    vars__.levels.access().store(Data.cast(Type.CARD(6),
        Data.valueOf(Type.CARD(7), 1).shiftLeft(vars__.len.access().load()).subtract(Data.valueOf(Type.CARD(7), 1)).bitField(5, 0)));

    // With immediate set, S equal to levels would make the element all ones, which is rejected as
    // reserved.
    if (immediate.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
        imms.access().load().and(vars__.levels.access().load()).equals(vars__.levels.access().load())) {
      Execution.trace("ReservedValue(): immediate=0x%x, imms=0x%x, levels=0x%x",
          immediate.access().load().bigIntegerValue(false), imms.access().load().bigIntegerValue(false), vars__.levels.access().load().bigIntegerValue(false));
      Execution.assertion(false, /* immediate == '1' && (imms & levels) == levels*/ "ReservedValue()");
    }

    // Keeps only the bits that index within the element; with len 3, imms 0b110010 gives S = 2 and
    // immr 1 gives R = 1.
    vars__.S.access().store(imms.access().load().and(vars__.levels.access().load()));
    vars__.R.access().store(immr.access().load().and(vars__.levels.access().load()));
    // Only the low len bits of diff are used below, so d is S - R modulo the element size: at len
    // 3, S = 2 and R = 1 give 1, while S = 1 and R = 2 give 7.
    vars__.diff.access().store(vars__.S.access().load().subtract(vars__.R.access().load()));

    if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 6))) {
      vars__.d.access().store(vars__.diff.access().load());
    } else if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 5))) {
      vars__.d.access().store(Data.zeroExtend(Type.CARD(6), vars__.diff.access().bitField(4, 0).load()));
    }
    else if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 4))) {
      vars__.d.access().store(Data.zeroExtend(Type.CARD(6), vars__.diff.access().bitField(3, 0).load()));
    }
    else if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 3))) {
      vars__.d.access().store(Data.zeroExtend(Type.CARD(6), vars__.diff.access().bitField(2, 0).load()));
    }
    else if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 2))) {
      vars__.d.access().store(Data.zeroExtend(Type.CARD(6), vars__.diff.access().bitField(1, 0).load()));
    }
    else {
      vars__.d.access().store(Data.zeroExtend(Type.CARD(6), vars__.diff.access().bitField(0, 0).load()));
    }
    // welem = 2^(S+1) - 1, i.e. S+1 low ones; a 65-bit value and a 7-bit shift are needed because
    // S = 63 means shifting by 64, after which the low 64 bits are kept. telem is built the same
    // way from d.
    vars__.welem.access().store(Data.cast(TypeDefs.DWORD, Data.valueOf(Type.CARD(65), 1).shiftLeft(Data.zeroExtend(Type.CARD(7), vars__.S.access().load()).add(Data.valueOf(Type.CARD(7), 1))).subtract(Data.valueOf(Type.CARD(65), 1)).bitField(63, 0)));
    vars__.telem.access().store(Data.cast(TypeDefs.DWORD, Data.valueOf(Type.CARD(65), 1).shiftLeft(Data.zeroExtend(Type.CARD(7), vars__.d.access().load()).add(Data.valueOf(Type.CARD(7), 1))).subtract(Data.valueOf(Type.CARD(65), 1)).bitField(63, 0)));
    // In each branch the low esize bits of welem are rotated right by R, then copied upward; at
    // len 3 with S = 2 and R = 1, 00000111 becomes 10000011, so wmask is 0x8383838383838383 and
    // telem 0b11 gives tmask 0x0303030303030303.
    if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 6))) {
      // A 64-bit element is rotated directly: S = 7 and R = 4 give 0xF00000000000000F.
      vars__.wmask.access().store(vars__.welem.access().load().rotateRight(vars__.R.access().load()));
      vars__.tmask.access().store(vars__.telem.access().load());
    }
    else if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 5))) {
      vars__.wmask.access().bitField(31, 0).store(vars__.welem.access().bitField(31, 0).load().rotateRight(vars__.R.access().load()));
      // Must follow the store above, because the copy reads the rotated low half just written.
      vars__.wmask.access().bitField(63, 32).store(vars__.wmask.access().bitField(31, 0).load());
      vars__.tmask.access().store(vars__.telem.access().bitField(31, 0).load().repeat(2));
    }
    else if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 4))) {
      vars__.wmask.access().bitField(15, 0).store(vars__.welem.access().bitField(15, 0).load().rotateRight(vars__.R.access().load()));
      vars__.wmask.access().bitField(63, 16).store(vars__.wmask.access().bitField(15, 0).load().repeat(3));
      vars__.tmask.access().store(vars__.telem.access().bitField(15, 0).load().repeat(4));
    }
    else if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 3))) {
      vars__.wmask.access().bitField(7, 0).store(vars__.welem.access().bitField(7, 0).load().rotateRight(vars__.R.access().load()));
      vars__.wmask.access().bitField(63, 8).store(vars__.wmask.access().bitField(7, 0).load().repeat(7));
      vars__.tmask.access().store(vars__.telem.access().bitField(7, 0).load().repeat(8));
    }
    else if (vars__.len.access().load().equals(Data.valueOf(TypeDefs.WORD, 2))) {
      vars__.wmask.access().bitField(3, 0).store(vars__.welem.access().bitField(3, 0).load().rotateRight(vars__.R.access().load()));
      vars__.wmask.access().bitField(63, 4).store(vars__.wmask.access().bitField(3, 0).load().repeat(15));
      vars__.tmask.access().store(vars__.telem.access().bitField(3, 0).load().repeat(16));
    }
    else {
      // Remaining case is len 1, a 2-bit element: immN 0, imms 0b111100 and immr 0 give S = 0 and
      // wmask 0x5555555555555555.
      vars__.wmask.access().bitField(1, 0).store(vars__.welem.access().bitField(1, 0).load().rotateRight(vars__.R.access().load()));
      vars__.wmask.access().bitField(63, 2).store(vars__.wmask.access().bitField(1, 0).load().repeat(31));
      vars__.tmask.access().store(vars__.telem.access().bitField(1, 0).load().repeat(32));
    }

    vars__.wmask_32.access().store(vars__.wmask.access().bitField(31, 0).load());
    vars__.tmask_32.access().store(vars__.tmask.access().bitField(31, 0).load());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;

    // Delegating to init makes the masks the same whether they are computed at init or during
    // execution.
    init(vars__);
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }
}
