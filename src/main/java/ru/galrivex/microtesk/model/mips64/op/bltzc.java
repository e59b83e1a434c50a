/*
 * Models bltzc, a compact branch on rt's contents being below zero. Info and its "#root" shortcut,
 * Info_instruction, build either the bare operation or an instruction wrapper from the named
 * arguments rt and offset. syntax and image render text and an encoding from rt and offset. action
 * first sends one value of rt's i field to Execution.undefined, then tests the contents. A taken
 * branch sets COMPACT_BRANCH and NEXTPC; an untaken one writes only BRANCH_INSTRUCTION.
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

public final class bltzc extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltzc", bltzc.class, null);

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * Casts the entries named rt and offset; a missing or differently typed entry fails here,
     * before any bltzc is built.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bltzc(rt, offset);
    }
  };

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bltzc", instruction.class, null);

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bltzc(rt, offset));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate offset;

  public bltzc(R rt, Immediate offset) {
    // Active only with JVM assertions enabled; otherwise a register outside R.INFO or an offset of
    // another type passes unchecked.
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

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
    return String.format("bltzc %s, <label>%d", rt.syntax(vars__),
                         offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // rt fills both 5-character register fields after the fixed 010111 prefix, so those two fields
    // always hold the same string.
    return String.format("010111%5s%5s%16s", rt.image(vars__), rt.image(vars__),
                         offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    {
      // This reads rt's i field, not the register contents, and compares it with a 5-bit CARD
      // zero. On a match the operation goes to Execution.undefined, and neither COMPACT_BRANCH nor
      // NEXTPC is written in this method.
      if (this.rt
          .i.access()
          .load()
          .equals(
              Data.valueOf(Type.CARD(5), 0))) {
        Execution.undefined();

      } else if (Data.cast(TypeDefs.LONG, rt.access(pe__, vars__).load())
          .compareTo(Data.valueOf(TypeDefs.LONG, 0)) < 0) {
        // Reached only when rt's LONG value is below zero. Zero or above falls through with no
        // further stores, and unlike bltzl no SKIPOP is set.
        pe__.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The target is CIA + 4 plus the sign-extended offset shifted left by 2; offset 3 at
        // 0x2000 gives 0x2000 + 4 + 12 = 0x2010.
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
    }
  }
}
