/*
 * Models a conditional register move: rd receives rs only when the floating-point condition bit
 * selected by the immediate cc reads 0. As in the other ops, Info builds the bare op and its
 * "#root" shortcut builds it wrapped in an instruction. syntax prints cc as a number. image places
 * cc's string form between the two register fields.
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

public final class movf extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "movf", movf.class, null);
      
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      // cc is a Type.CARD(3) immediate rather than a register mode, so create casts it to
      // Immediate instead of R.
      addArgument("cc", Type.CARD(3));
      
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate cc = (Immediate) getArgument("cc", args);

      return new movf(rd, rs, cc);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "movf", instruction.class, null);
      
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("cc", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate cc = (Immediate) getArgument("cc", args);

      return new instruction(new movf(rd, rs, cc));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final Immediate cc;



  public movf(final R rd, final R rs, final Immediate cc)
  {
    assert (R.INFO.isSupported(rd));
    assert (R.INFO.isSupported(rs));
    // Unlike the register checks, cc is checked by comparing its type with Type.CARD(3). This is
    // still an assertion, active only under -ea.
    assert (Type.CARD(3).equals(cc.getType()));


    
    this.rd = rd;
    this.rs = rs;
    this.cc = cc;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // cc is formatted through bigIntegerValue with %d, so it appears in decimal, for example 5.
    return String.format("movf %s, %s, %d", rd.syntax(vars), rs.syntax(vars), cc.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    
    // The layout is six fixed bits, rs, cc, two zero bits, rd and eleven fixed bits. %3s only
    // pads, so cc's string must be exactly three characters for the word to stay at 32.
    return String.format("000000%5s%3s00%5s00000000001", rs.image(vars), cc.access().load().toString(), rd.image(vars));
  }



  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // FPConditionCode is executed for cc before the test below reads pe.FPConditionCode_value, so
    // the two steps must stay in this order.
    new FPConditionCode(cc).execute(pe,vars);
    if(pe.FPConditionCode_value.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))
    {
      // When the bit is not 0, nothing is written and rd keeps its old value.
      rd.access(pe,vars).store(rs.access(pe,vars).load());
    }
  }
}
