/*
 * Models register negation by delegating to a subtraction. image and action each build a new sub
 * whose first source is the register selected by index zero and whose second source is rs. Info
 * and Info_instruction describe the two register arguments and build bare or instruction-wrapped
 * instances; only syntax produces text specific to this class.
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
public final class neg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "neg", neg.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      // The shortcut lets a caller build this operation already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs = (X)getArgument("rs", __args);
      return new neg(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "neg", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs = (X)getArgument("rs", __args);
      return new instruction(new neg(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  public neg(X rd, X rs)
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
        "neg %s, %s",
        this.rd.syntax(__v),
        this.rs.syntax(__v)
        );
  }

  @Override
  public String image(TemporaryVariables __temps)
  {
        final TempVars __v = (TempVars)__temps;
        // The zero index is a 5-bit CARD value wrapped in an Immediate so that X can select a
        // register with it. Operand order matters: sub computes that register minus rs, not the
        // reverse.
        return String.format(
            "%s", new sub(this.rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), this.rs).image(__v));
  }

  public void action(ProcessingElement __pe, TemporaryVariables __temps)
  {
    final PE pe = (PE)__pe;
    final TempVars __v = (TempVars)__temps;

        // Builds the same sub as image does. Keep the two constructions identical, or the executed
        // operation will differ from the encoded one.
        new sub(this.rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), this.rs).execute(pe, __v);
  }
}
