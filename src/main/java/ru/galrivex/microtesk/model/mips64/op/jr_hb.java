/*
 * Models the jr.hb register jump, which differs from jr only in its assembly text and binary
 * image, because action builds a jr on the same rs and executes it. Info makes the bare operation
 * and its #root shortcut wraps it in an instruction. syntax, image and action each call init,
 * which stores nothing, before reading rs.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class jr_hb extends 
  IsaPrimitive
{         
  private static final class Info extends
    IsaPrimitiveInfoAnd
  {         
    Info()
    {         
      super(IsaPrimitiveKind.OP, "jr_hb", jr_hb.class, null);
      
      addArgument("rs", R.INFO);          
      addShortcut(new Info_instruction(), "#root");

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rs = (R)getArgument("rs", args);

      return new jr_hb(rs);
    }         
  }         

  private static final class Info_instruction extends
    IsaPrimitiveInfoAnd
  {         
    Info_instruction()
    {         
      super(IsaPrimitiveKind.OP, "jr_hb", instruction.class, null);
      
      addArgument("rs", R.INFO);

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rs = (R)getArgument("rs", args);

      return new instruction(new jr_hb(rs));
    }         
  }         

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;          

  public jr_hb(R rs) 
  {
    // This check runs only when assertions are enabled.
    assert R.INFO.isSupported(rs);

    this.rs = rs;

  }
  
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

  }
  
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    return String.format("jr.hb %s", 
      rs.syntax(vars__)
      );
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    // The widths are 6+5+11+4+6 = 32 characters. Unlike jr, the bit before the hint slot is fixed
    // at 1 and only hint bits 3 to 0 are written, so the hint takes four places rather than five.
    return String.format("000000%5s00000000001%4s001000", 
      rs.image(vars__), 
      vars__.hint.access().bitField(3, 0).load().toString()
      );
  }
  
  public void action(
    final ProcessingElement procElem, 
    final TemporaryVariables tempVars
    )
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The executed jr writes its branch flags, NEXTPC and, on the second path, ISAMode into the
    // same pe__ and vars__ passed here, so a change to jr's action changes jr.hb too.
    this.init(vars__);

    // Inline
    new jr(rs).execute(pe__, vars__);
  }
}
