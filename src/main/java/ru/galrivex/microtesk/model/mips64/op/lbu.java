/*
 * Models the lbu load with a destination rt, a SHORT offset and a base register. Unlike lb, its
 * Info registers no #root shortcut, so create builds only the bare operation, never one wrapped in
 * an instruction. syntax, image and action follow lb with their own mnemonic and opcode, and
 * action passes the load on to mips64_load.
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

public final class lbu extends 
  IsaPrimitive
{         
  private static final class Info extends
    IsaPrimitiveInfoAnd
  {         
    Info()
    {         
      super(IsaPrimitiveKind.OP, "lbu", lbu.class, null);
      
      addArgument("rt", R.INFO);          
      addArgument("offset", TypeDefs.SHORT);          
      addArgument("base", R.INFO);          

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      final R base = (R)getArgument("base", args);

      return new lbu(rt, offset, base);
    }         
  }         

  /**
   * INFO is the only descriptor this file defines for lbu, since no instruction-wrapping variant
   * exists.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;          
  public final Immediate offset;          
  public final R base;          

  public lbu(R rt, Immediate offset, R base) 
  {
    assert R.INFO.isSupported(rt);
    // The type check on offset runs only when assertions are enabled.
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);

    this.rt = rt;
    this.offset = offset;
    this.base = base;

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

    return String.format("lbu %s, %d(%s)", 
      rt.syntax(vars__), 
      offset.access().load().bigIntegerValue(), 
      base.syntax(vars__)
      );
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    // Opcode 100100 is followed by base, rt and the 16-bit offset, for 6+5+5+16 = 32 characters,
    // with base before rt as in lb.
    return String.format("100100%5s%5s%16s", 
      base.image(vars__), 
      rt.image(vars__), 
      offset.access().load().toString()
      );
  }
  
  public void action(
    final ProcessingElement procElem, 
    final TemporaryVariables tempVars
    )
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The second immediate is 0 here, where lb passes 1. That value is the only mips64_load input
    // that sets lbu apart from lb.
    this.init(vars__);

    // Inline
    new mips64_load(new Immediate(Data.valueOf(Type.CARD(4), 1)), new Immediate(Data.valueOf(TypeDefs.BYTE, 0)), rt, offset, base).execute(pe__, vars__);
  }
}
