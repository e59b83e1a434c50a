/*
 * Models a compact conditional branch comparing two operands, rs and rt, with a 16-bit offset.
 * INFO holds the argument list used to create the primitive directly, and its "#root" shortcut
 * creates the same primitive wrapped in instruction. syntax and image format the operands for text
 * and encoding. action first rejects operand combinations it treats as undefined, then branches
 * when rs compares at or above rt. Each method calls init, which only casts the temporaries,
 * before using them.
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
 * The {@source bgec} primitive is automatically generated with the
 * corresponding {@source instruction} shortcut rule. The shortcut rule allows
 * the {@source bgec} primitive to be used in the root mode.
 */
public final class bgec extends IsaPrimitive {
  /**
   * Argument order rs, rt, offset here matches the constructor parameters that create passes them
   * to.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "bgec",
            bgec.class,
            null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // A missing or wrong-class entry for any of the three names makes the cast or lookup fail
      // here, before construction.
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new bgec(rs, rt, offset);
    }
  }

  /**
   * Same three arguments as Info; create returns the primitive wrapped in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "bgec",
            instruction.class,
            null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new bgec(rs, rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final R rt;
  public final Immediate offset;

  /**
   * These asserts are skipped unless assertions are enabled; with them on, an offset whose type is
   * not SHORT stops construction.
   */
  public bgec(final R rs, final R rt, final Immediate offset) {
    super();
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    this.rs = rs;
    this.rt = rt;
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
    // Both operands are printed in rs, rt order, followed by the offset value after "<label>".
    return String.format(
        "bgec %s, %s, <label>%d",
        rs.syntax(v),
        rt.syntax(v),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    init(v);
    // Concatenates the fixed prefix, two 5-wide operand images and a 16-wide offset string. %Ns
    // pads short strings with leading spaces and leaves long ones whole.
    return String.format(
        "010110%5s%5s%16s",
        rs.image(v),
        rt.image(v),
        offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    init(v);
    
    // The flag is written even on the undefined path.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // The comparison runs only when rs.i and rt.i differ and neither is the 5-bit zero. Equal
    // indices, or either index being zero, lead to Execution.undefined().
    if ((!rt.i.access().load().equals(rs.i.access().load())) && !rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)) && !rs.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) {
      // Both loaded values are cast to LONG before compareTo, and a result of 0 or more branches.
      // For example, rs and rt both holding 7 compare as 0 and the branch is taken.
      if (Data.cast(TypeDefs.LONG, rs.access(pe, v).load()).compareTo(Data.cast(TypeDefs.LONG, rt.access(pe, v).load())) >= 0) {
        // COMPACT_BRANCH and NEXTPC are written only when the branch is taken; a failed comparison
        // leaves both unchanged.
        pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The target adds the offset, sign-extended and shifted left by 2, to CIA + 4. For
        // example, offset 2 at CIA 0x3000 gives 0x3004 + 8 = 0x300C.
        pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
      }
    } else {
        Execution.undefined();
    }
  }
}
