/*
 * Models a trap-if-equal-immediate operation. It holds a register operand and a 16-bit immediate,
 * and renders them both as assembly text and as a 32-character bit string. When executed, it
 * raises a "Trap" exception if the register's low 64 bits equal the sign-extended immediate. The
 * nested Info lists the two named arguments and builds the op from an argument map, while its
 * "#root" shortcut builds the same op wrapped in an instruction. Each public method casts the
 * temporaries to TempVars and calls init before doing its work.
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

public final class teqi extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {

    Info()
    {
      super(IsaPrimitiveKind.OP, "teqi", teqi.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));
      // The shortcut registers the same two arguments as Info, so one argument map can build
      // either the bare op or the wrapped instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Arguments are fetched by the names registered above, and a value of another type fails
      // here with ClassCastException.
      R rs = (R) getArgument("rs", args);
      Immediate immediate = (Immediate) getArgument("immediate", args);

      return new teqi(rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {

    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "teqi", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rs = (R) getArgument("rs", args);
      Immediate immediate = (Immediate) getArgument("immediate", args);

      return new instruction(new teqi(rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new teqi.Info();

  public final R rs;
  public final Immediate immediate;

  public teqi(R rs, Immediate immediate)
  {
    // These checks run only when assertions are enabled; otherwise any operand is stored as given.
    assert R.INFO.isSupported(rs);
    assert Type.CARD(16).equals(immediate.getType());

    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
  }

  @Override
  public String syntax(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format("teqi %s, %d", this.rs.syntax(vars), this.immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // %5s and %16s pad shorter text with leading spaces but never truncate, so the result is 32
    // characters only when the register image has five and the immediate text sixteen.
    return String.format("000001%5s01100%16s", this.rs.image(vars), this.immediate.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables tmpVars)
  {
    PE pe__ = (PE) pe;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // Sign extension copies the immediate's top bit upward, so 0x8000 can match only a register
    // whose bits above the low 16 are all ones, while 0x7FFF needs them all zero.
    if (this.rs.access(pe__, vars).bitField(63, 0).load().equals(Data.signExtend(TypeDefs.DWORD, this.immediate.access().load()))) {
      Execution.exception("Trap");
    }
  }
}
