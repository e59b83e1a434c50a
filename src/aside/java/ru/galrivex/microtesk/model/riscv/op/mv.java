/*
 * Models a register copy that has no encoding or behaviour of its own. Both image and action build
 * a new addi from rd, rs and a zero immediate and delegate to it. Info and Info_instruction
 * describe the two register arguments and build bare or instruction-wrapped instances; only the
 * text from syntax is specific to this class.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

@SuppressWarnings("fallthrough")
public final class mv extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "mv", mv.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      // The shortcut lets a caller build this operation already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs = (X)getArgument("rs", __args);
      return new mv(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "mv", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs = (X)getArgument("rs", __args);
      return new instruction(new mv(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  public mv(X rd, X rs)
  {
    // These checks run only with assertions enabled.
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs);

    this.rd = rd;
    this.rs = rs;

    addArgument("rd", this.rd);
    addArgument("rs", this.rs);
  }

  @Override
  public String syntax(TemporaryVariables __temps)
  {
    final TempVars __v = (TempVars)__temps;
    return String.format(
        "mv %s, %s",
        this.rd.syntax(__v),
        this.rs.syntax(__v)
        );
  }

  @Override
  public String image(TemporaryVariables __temps)
  {
        final TempVars __v = (TempVars)__temps;
        // The encoding string is whatever addi produces for rd, rs and a zero immediate of type
        // CARD(12). Changing addi's encoding therefore changes this one too.
        return String.format(
            "%s", new addi(this.rd, this.rs, new Immediate(Data.valueOf(Type.CARD(12), 0))).image(__v));
  }

  public void action(ProcessingElement __pe, TemporaryVariables __temps)
  {
    final PE pe = (PE)__pe;
    final TempVars __v = (TempVars)__temps;

        // A fresh addi is built on every call and executed with the same processing element and
        // temporaries. Its effect on rd is exactly that of addi with a zero immediate, so this
        // must stay in step with the construction in image.
        new addi(this.rd, this.rs, new Immediate(Data.valueOf(Type.CARD(12), 0))).execute(pe, __v);
  }
}
