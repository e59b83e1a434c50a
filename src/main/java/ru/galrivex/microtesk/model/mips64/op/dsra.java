/*
 * Models a 64-bit arithmetic right shift of rt by the immediate sa, with the result stored in rd.
 * A bare-op descriptor and an instruction-wrapping descriptor build it from the arguments rd, rt
 * and sa. The object then renders its assembly text, builds its 32-character encoding string, or
 * performs the shift. syntax, image and action each cast the TemporaryVariables to TempVars and
 * call init first.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * 64-bit arithmetic right shift of rt by sa.
 */
public final class dsra extends IsaPrimitive {
  /**
   * Descriptor for the bare op. create reads back the arguments declared here by name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dsra", dsra.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("sa", Type.CARD(5));
      // Through "#root" the same arguments build the instruction-wrapped form.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate sa = (Immediate) getArgument("sa", args);
      return new dsra(rd, rt, sa);
    }
  }

  /**
   * Same arguments as Info. create puts the new dsra inside an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dsra", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("sa", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate sa = (Immediate) getArgument("sa", args);
      return new instruction(new dsra(rd, rt, sa));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rt;
  public final Immediate sa;

  public dsra(final R rd, final R rt, final Immediate sa) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    // These checks run only when assertions are enabled. The CARD(5) type bounds sa to 0..31.
    assert Type.CARD(5).equals(sa.getType());
    this.rd = rd;
    this.rt = rt;
    this.sa = sa;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Operands print as rd, rt, then sa in decimal.
    return String.format("dsra %s, %s, %d", rd.syntax(vars__), rt.syntax(vars__), sa.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // rt comes before rd in the encoding. The 32-character total relies on every %5s field being
    // exactly 5 characters.
    return String.format("00000000000%5s%5s%5s111011", rt.image(vars__), rd.image(vars__), sa.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The doubleword is shifted as a LONG, so copies of bit 63 come in from the left.
    rd.access(pe__, vars__).store(Data.cast(TypeDefs.DWORD, Data.cast(TypeDefs.LONG, rt.access(pe__, vars__).load()).shiftRight(Data.zeroExtend(TypeDefs.LONG, sa.access().load()))));
  }
}
