/*
 * Models a conditional relative branch on a floating-point condition flag. action tests the single
 * FCCR bit numbered by cc, and only when that bit is 1 does it record the branch as the
 * unconditional branch does: BRANCH is set to 1 and JMPADDR to NIA plus the sign-extended offset
 * shifted left by three. When the bit is 0 nothing is written, so the temporary variables keep
 * their earlier values. Info declares cc, a TypeDefs.COND_CODE immediate, before offset.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.BRANCH_OFFSET;

public final class BFT extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "BFT", BFT.class, null);
      addArgument("cc", TypeDefs.COND_CODE);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate cc = (Immediate) getArgument("cc", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new BFT(cc, offset);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cc;
  public final IsaPrimitive offset;

  public BFT(final Immediate cc, final IsaPrimitive offset) {
    // cc must carry exactly the COND_CODE type; this is checked only when assertions are enabled.
    assert TypeDefs.COND_CODE.equals(cc.getType());
    this.cc = cc;
    this.offset = offset;
    addArgument("cc", cc);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    return String.format("BFT %d, <label>%d", cc.access().load().bigIntegerValue(),
        offset.access(null, v).load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    // The image is a fixed leading pattern, then the cc bits, then a fixed 01, then the offset
    // image.
    return String.format("01000101000%s01%s", cc.access().load().toString(), offset.image(v));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE m = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    // Using cc as both bounds of bitField selects a single bit; for cc = 3 it reads FCCR bit 3.
    // Comparing that bit with a one-bit integer 1 decides whether the branch is taken.
    if (m.FCCR.access().bitField(cc.access().load(), cc.access().load()).load()
        .equals(Data.valueOf(Type.INT(1), 1))) {
      v.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is computed as in the unconditional branch; for example, an offset of 4 gives
      // NIA plus 32.
      v.JMPADDR.access()
          .store(v.NIA.access().load().add(
              Data.signExtend(TypeDefs.WORD, offset.access(m, v).load()).shiftLeft(
                  Data.valueOf(TypeDefs.WORD, 3))));
    }
  }
}
