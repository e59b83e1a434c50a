/*
 * Models the lb load as a primitive with a destination rt, a SHORT offset and a base register.
 * Info creates the bare operation and, through its #root shortcut, the same operation wrapped in
 * an instruction. syntax prints the offset in decimal between rt and base, and image packs the
 * opcode and fields into a 32-character bit string. action hands all the work to mips64_load, and
 * each of these methods calls the empty init first.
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

public final class lb extends 
  IsaPrimitive
{         
  private static final class Info extends
    IsaPrimitiveInfoAnd
  {         
    Info()
    {         
      super(IsaPrimitiveKind.OP, "lb", lb.class, null);
      
      addArgument("rt", R.INFO);          
      addArgument("offset", TypeDefs.SHORT);          
      addArgument("base", R.INFO);          
      addShortcut(new Info_instruction(), "#root");

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      final R base = (R)getArgument("base", args);

      return new lb(rt, offset, base);
    }         
  }         

  private static final class Info_instruction extends
    IsaPrimitiveInfoAnd
  {         
    Info_instruction()
    {         
      super(IsaPrimitiveKind.OP, "lb", instruction.class, null);
      
      addArgument("rt", R.INFO);          
      addArgument("offset", TypeDefs.SHORT);          
      addArgument("base", R.INFO);

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      final R base = (R)getArgument("base", args);

      return new instruction(new lb(rt, offset, base));
    }         
  }         

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;          
  public final Immediate offset;          
  public final R base;          

  public lb(R rt, Immediate offset, R base) 
  {
    assert R.INFO.isSupported(rt);
    // Java asserts run only when assertions are enabled, so with them off an offset of another
    // type or an unsupported register is accepted here.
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

    // The offset prints as the decimal of its BigInteger value: an offset of 16 gives "lb <rt>,
    // 16(<base>)".
    return String.format("lb %s, %d(%s)", 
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

    // The fields take 6+5+5+16 = 32 characters, and base is written before rt, the reverse of the
    // syntax order.
    return String.format("100000%5s%5s%16s", 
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

    // lb, lbu and ld share mips64_load and differ only in the two leading immediates: lb passes 1
    // and 1, lbu passes 1 and 0, and ld passes 8 and 1. A change to mips64_load therefore alters
    // every one of these loads.
    this.init(vars__);

    // Inline
    new mips64_load(new Immediate(Data.valueOf(Type.CARD(4), 1)), new Immediate(Data.valueOf(TypeDefs.BYTE, 1)), rt, offset, base).execute(pe__, vars__);
  }
}
