/*
 * Models a compact branch taken when the operand rs holds zero, with a 21-bit unsigned-typed
 * offset field. INFO registers rs and offset and creates the primitive directly, and its "#root"
 * shortcut creates it wrapped in instruction. syntax, image and action each cast the temporaries
 * to TempVars and call init, which holds no other logic. action needs a PE processing element, and
 * only touches its branch state.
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

/**
 * The {@source beqzc} primitive is automatically generated with the
 * corresponding {@source instruction} shortcut rule. The shortcut rule allows
 * the {@source beqzc} primitive to be used in the root mode.
 */
public final class beqzc extends IsaPrimitive {
  /**
   * Direct-use descriptor. The offset is declared as Type.CARD(21), and the constructor assertion
   * and the shortcut descriptor both repeat that type, so all three must change together.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "beqzc",
            beqzc.class,
            null);
      addArgument("rs", R.INFO);
      addArgument("offset", Type.CARD(21));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Arguments are fetched under the names registered in the constructor; a map entry of
      // another class fails the cast.
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new beqzc(rs, offset);
    }
  }

  /**
   * Mirrors Info's arguments but returns new instruction(new beqzc(...)), the form available at
   * the root.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "beqzc",
            instruction.class,
            null);
      addArgument("rs", R.INFO);
      addArgument("offset", Type.CARD(21));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new beqzc(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final Immediate offset;

  /**
   * Checked only when assertions are enabled: the offset must be exactly CARD(21), not merely a
   * type that fits in 21 bits.
   */
  public beqzc(final R rs, final Immediate offset) {
    super();
    assert R.INFO.isSupported(rs);
    assert Type.CARD(21).equals(offset.getType());
    this.rs = rs;
    this.offset = offset;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    init(v);
    // The offset is shown as its numeric value behind a literal "<label>" marker.
    return String.format(
        "beqzc %s, <label>%d",
        rs.syntax(v),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    init(v);
    // Encoding string: the fixed prefix, then rs.image(v) padded to 5 characters and the offset
    // text padded to 21. Padding adds leading spaces only; longer strings are not cut.
    return String.format(
        "110110%5s%21s",
        rs.image(v),
        offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    init(v);
    
    // Set unconditionally, before the undefined check and the zero test.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // rs.i equal to the 5-bit zero makes the case undefined. There is no link write here, unlike
    // beqzalc.
    if (rs.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) {
      Execution.undefined();
    } else if (rs.access(pe, v).load().equals(Data.valueOf(TypeDefs.DWORD, 0))) {
        pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // NEXTPC is CIA + 4 plus the offset sign-extended to DWORD and multiplied by 4. For
        // example, offset 5 at CIA 0x1000 gives 0x1004 + 20 = 0x1018.
        pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
    }
  }
}
