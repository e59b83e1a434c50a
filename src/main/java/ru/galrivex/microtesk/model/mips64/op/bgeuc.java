/*
 * Models a compact branch on a two-operand greater-or-equal test that compares the loaded values
 * without any cast. Descriptor, shortcut, syntax, image and undefined-case rules follow the same
 * pattern as bgec. INFO creates the primitive from rs, rt and offset, and its "#root" shortcut
 * wraps it in instruction. action guards against equal or zero operand indices before comparing.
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
 * The {@source bgeuc} primitive is automatically generated with the
 * corresponding {@source instruction} shortcut rule. The shortcut rule allows
 * the {@source bgeuc} primitive to be used in the root mode.
 */
public final class bgeuc extends IsaPrimitive {
  /**
   * Registers rs, rt and a SHORT offset; create reads them back under the same names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "bgeuc",
            bgeuc.class,
            null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Casts assume the map entries are R and Immediate instances under these exact keys.
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new bgeuc(rs, rt, offset);
    }
  }

  /**
   * Shortcut form, with identical arguments and its result wrapped in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "bgeuc",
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
      return new instruction(new bgeuc(rs, rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final R rt;
  public final Immediate offset;

  /**
   * The asserts, when enabled, check operand kinds and require the offset type to equal SHORT.
   */
  public bgeuc(final R rs, final R rt, final Immediate offset) {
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
    // Operand syntax comes from each operand's own syntax method. The offset is shown as a plain
    // integer.
    return String.format(
        "bgeuc %s, %s, <label>%d",
        rs.syntax(v),
        rt.syntax(v),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    init(v);
    // The fixed prefix is followed by padded rs and rt images and the offset string. Widths pad
    // with leading spaces but do not truncate.
    return String.format(
        "000110%5s%5s%16s",
        rs.image(v),
        rt.image(v),
        offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    init(v);
    
    // The branch-instruction flag is set first, regardless of the outcome below.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // As in bgec, identical rs.i and rt.i, or either equal to the 5-bit zero, sends execution to
    // Execution.undefined() and no value is compared.
    if ((!rt.i.access().load().equals(rs.i.access().load())) && !rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)) && !rs.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) {
      // Unlike bgec, the loaded values reach compareTo without a cast to LONG, so the order is
      // whatever Data.compareTo gives for their own type. Equal values, with compareTo returning
      // 0, still take the branch.
      if (rs.access(pe, v).load().compareTo(rt.access(pe, v).load()) >= 0) {
        pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The target is CIA + 4 plus the offset sign-extended to DWORD and shifted left by 2. For
        // example, offset 1 at CIA 0x4000 gives 0x4008.
        pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
      }
    } else {
        // Reached for every rejected operand combination; NEXTPC and COMPACT_BRANCH are not
        // written on this path.
        Execution.undefined();
    }
  }
}
