/*
 * Models a compact branch-and-link that tests one operand against zero. The INFO descriptor
 * registers the arguments rt and offset (SHORT) and builds the primitive from an argument map. Its
 * shortcut builds the same primitive wrapped in instruction, for use under #root. syntax and image
 * render assembly text and an encoding string, while action updates the processing element's
 * branch state. Every overriding method casts its TemporaryVariables to TempVars and calls init
 * first; init does nothing but that cast.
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
 * The {@source beqzalc} primitive is automatically generated with the
 * corresponding {@source instruction} shortcut rule. The shortcut rule allows
 * the {@source beqzalc} primitive to be used in the root mode.
 */
public final class beqzalc extends IsaPrimitive {
  /**
   * Descriptor for direct use. The names and types passed to addArgument must match the keys
   * create reads, and the constructor attaches the shortcut, so building INFO also builds the
   * shortcut descriptor.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "beqzalc",
            beqzalc.class,
            null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      // The shortcut is registered under the "#root" context, which is where the
      // instruction-wrapped form is offered.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // getArgument looks values up by the names registered above; each cast fails with
      // ClassCastException if the map holds a primitive of another class under that name.
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new beqzalc(rt, offset);
    }
  }

  /**
   * Takes the same argument list as Info, but create wraps the new primitive in instruction; the
   * two argument lists must be changed together.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "beqzalc",
            instruction.class,
            null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new beqzalc(rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;

  /**
   * These checks run only when assertions are enabled; otherwise an operand of the wrong kind or
   * type is stored without complaint.
   */
  public beqzalc(final R rt, final Immediate offset) {
    super();
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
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
    // The offset is printed as a raw number after a literal "<label>" prefix and is not resolved
    // to a name.
    return String.format(
        "beqzalc %s, <label>%d",
        rt.syntax(v),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    init(v);
    // The fixed prefix is joined to the rt image and the offset text. %5s and %16s only pad with
    // leading spaces and never truncate, so the final width depends on what those strings return.
    return String.format(
        "00100000000%5s%16s",
        rt.image(v),
        offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    init(v);
    
    // The branch-instruction flag is set before any test, so it is set even when the branch is not
    // taken or the case is undefined.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // The link value CIA + 4 is stored to GPR 31 before the zero test. It is therefore written
    // whether or not the branch is taken, and also on the path where rt.i is zero.
    pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));
    // rt.i equal to the 5-bit zero goes to Execution.undefined() before any value is loaded
    // through rt.
    if (rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) {
      Execution.undefined();
    } else if (Data.cast(TypeDefs.LONG, rt.access(pe, v).load()).equals(Data.valueOf(TypeDefs.LONG, 0))) {
        pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The target is CIA + 4 plus the sign-extended offset shifted left by 2. For example,
        // offset 3 at CIA 0x2000 gives 0x2004 + 12 = 0x2010.
        pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
    }
  }
}
