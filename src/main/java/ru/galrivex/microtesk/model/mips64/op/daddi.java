/*
 * Models a 64-bit signed add of a 16-bit immediate that raises IntegerOverflow instead of storing
 * a wrapped result. Info and Info_instruction turn a map of named arguments into the op, either
 * bare or wrapped in an instruction, and INFO is the descriptor the rest of the model reaches it
 * through. syntax and image render the assembly text and the encoding, while action builds a
 * 65-bit sum in the shared temp65 scratch location and then either writes its low 64 bits to rt or
 * stores EPC and raises the exception.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * 64-bit signed add of a 16-bit immediate that traps on overflow.
 */
public final class daddi extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "daddi", daddi.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      // Each argument is fetched by the name registered in the constructor and then cast, so a map
      // holding a different kind of primitive under a name fails here with a ClassCastException.
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new daddi(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "daddi", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new daddi(rt, rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate immediate;

  public daddi(final R rt, final R rs, final Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    // These checks run only when the JVM has assertions enabled, and with them enabled a null
    // immediate fails on getType() before any field is set.
    assert TypeDefs.SHORT.equals(immediate.getType());
    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("daddi %s, %s, %d", rt.syntax(vars__), rs.syntax(vars__), immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The fields are 6 fixed bits, rs, rt and the 16-bit immediate, 6 + 5 + 5 + 16 = 32, and rs
    // comes before rt even though syntax prints rt first.
    return String.format("011000%5s%5s%16s", rs.image(vars__), rt.image(vars__), immediate.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // 65-bit sum of the operands widened by repeating bit 63: bits 64 and 63 differ on overflow.
    vars__.temp65.access().store(Location.concat(rs.access(pe__, vars__).bitField(63, 63), rs.access(pe__, vars__).bitField(63, 0)).load().add(Data.signExtend(Type.CARD(65), immediate.access().load())));
    // The immediate is sign-extended straight to 65 bits so it lines up with the widened rs. For
    // example, rs = 0x8000_0000_0000_0000 and immediate 0xFFFF give 1_8000_0000_0000_0000 +
    // 1_FFFF_FFFF_FFFF_FFFF = 1_7FFF_FFFF_FFFF_FFFF modulo 2^65, so bit 64 is 1, bit 63 is 0 and
    // the overflow branch runs.
    if (!vars__.temp65.access().bitField(64, 64).load().equals(vars__.temp65.access().bitField(63, 63).load())) {
      // rt is left unchanged on overflow.
      pe__.C0_EPC.access().store(pe__.CIA.access().load());
      // EPC is written from CIA first, so it already holds CIA's value by the time
      // Execution.exception is called.
      Execution.exception("IntegerOverflow");
    } else {
      // This line is reached only when bits 64 and 63 agree, so the low 64 bits are the exact
      // signed sum.
      rt.access(pe__, vars__).store(vars__.temp65.access().bitField(63, 0).load());
    }
  }
}
