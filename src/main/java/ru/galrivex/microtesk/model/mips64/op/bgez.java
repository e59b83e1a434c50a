/*
 * Models a branch on one operand being greater than or equal to zero, using a 16-bit offset. INFO
 * describes rs and offset for direct creation, and its shortcut creates the primitive wrapped in
 * instruction under "#root". syntax and image only format the operands, and each method first
 * calls init, which merely casts the temporaries. Unlike the compact branches, action has no
 * undefined case and records the outcome in BRANCH.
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

/**
 * The {@source bgez} primitive is automatically generated with the
 * corresponding {@source instruction} shortcut rule. The shortcut rule allows
 * the {@source bgez} primitive to be used in the root mode.
 */
public final class bgez extends IsaPrimitive {
  /**
   * The descriptor's argument names must match the keys read by create, and the constructor links
   * the shortcut descriptor.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "bgez",
            bgez.class,
            null);
      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Lookup by registered name, with casts that fail on an entry of the wrong class.
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new bgez(rs, offset);
    }
  }

  /**
   * The same two arguments as Info; create wraps the new bgez in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "bgez",
            instruction.class,
            null);
      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new bgez(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final Immediate offset;

  /**
   * Assertion-only checks; with assertions off, a wrong operand kind or offset type is accepted.
   */
  public bgez(final R rs, final Immediate offset) {
    super();
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(offset.getType());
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
    // Prints the operand, then the numeric offset after "<label>".
    return String.format(
        "bgez %s, <label>%d",
        rs.syntax(v),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    init(v);
    // The rs image and offset text sit between fixed bit fields. %5s and %16s add leading spaces
    // to short strings only.
    return String.format(
        "000001%5s00001%16s",
        rs.image(v),
        offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    init(v);
    
    // Set before the test, so a not-taken bgez still sets it.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // rs.i is not checked, so every operand index reaches this test. The value is cast to LONG and
    // compared with LONG zero, and zero itself branches because the test is >= 0.
    if (Data.cast(TypeDefs.LONG, rs.access(pe, v).load()).compareTo(Data.valueOf(TypeDefs.LONG, 0)) >= 0) {
        // Writes BRANCH, not COMPACT_BRANCH as the compact forms do. Together with NEXTPC it is
        // written only when the branch is taken.
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The scaled offset is added to CIA + 4, the delay slot: offset 3 at CIA 0x1000 gives
        // 0x1010.
        pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
    }
  }
}
