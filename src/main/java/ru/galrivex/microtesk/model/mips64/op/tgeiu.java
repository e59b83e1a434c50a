/*
 * Models an unsigned-named trap-if-greater-or-equal-immediate operation. It sign-extends the
 * 16-bit immediate to TypeDefs.DWORD and compares it with the raw low 64 bits of the register,
 * with no cast to TypeDefs.LONG, unlike tgei. It raises a "Trap" exception when the register
 * compares greater or equal. Info builds the op from an argument map, and its "#root" shortcut
 * builds the same op wrapped in an instruction. Syntax, image and action each cast the temporaries
 * to TempVars and call init first.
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

public final class tgeiu extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {

    Info()
    {
      super(IsaPrimitiveKind.OP, "tgeiu", tgeiu.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));
      // The shortcut's factory registers the same arguments, so a map built for Info also builds
      // the wrapped form.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rs = (R) getArgument("rs", args);
      Immediate immediate = (Immediate) getArgument("immediate", args);

      return new tgeiu(rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {

    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tgeiu", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rs = (R) getArgument("rs", args);
      Immediate immediate = (Immediate) getArgument("immediate", args);

      return new instruction(new tgeiu(rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new tgeiu.Info();

  public final R rs;
  public final Immediate immediate;

  public tgeiu(R rs, Immediate immediate)
  {
    assert R.INFO.isSupported(rs);
    // This holds only when assertions are on; it requires the immediate to carry exactly the
    // CARD(16) type registered above.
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
    return String.format("tgeiu %s, %d", this.rs.syntax(vars), this.immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // Only the fixed five-bit field between the register and the immediate differs from tgei's
    // image; the 32-character length relies on the register image being five characters and the
    // immediate text sixteen.
    return String.format("000001%5s01001%16s", this.rs.image(vars), this.immediate.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables tmpVars)
  {
    PE pe__ = (PE) pe;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // The immediate is widened by sign extension even here, so 0x8000 becomes a value whose bits
    // above the low 16 are all ones; compareTo then orders the raw register load against it, and
    // equality traps.
    if (this.rs.access(pe__, vars).bitField(63, 0).load().compareTo(Data.signExtend(TypeDefs.DWORD, this.immediate.access().load())) >= 0) {
      Execution.exception("Trap");
    }
  }
}
