/*
 * Models the ld load as a primitive with a destination rt, a SHORT offset and a base register.
 * Info creates the bare operation and, through its #root shortcut, the same operation wrapped in
 * an instruction. syntax prints the offset in decimal between rt and base, and image packs opcode
 * 110111 and the fields into a 32-character bit string. action delegates to mips64_load, and each
 * method calls the empty init first.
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

public final class ld extends 
  IsaPrimitive
{         
  private static final class Info extends
    IsaPrimitiveInfoAnd
  {         
    Info()
    {         
      super(IsaPrimitiveKind.OP, "ld", ld.class, null);
      
      addArgument("rt", R.INFO);          
      addArgument("offset", TypeDefs.SHORT);          
      addArgument("base", R.INFO);          
      // This shortcut, which lbu lacks, lets ld be built directly as an instruction through
      // Info_instruction.
      addShortcut(new Info_instruction(), "#root");

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      final R base = (R)getArgument("base", args);

      return new ld(rt, offset, base);
    }         
  }         

  private static final class Info_instruction extends
    IsaPrimitiveInfoAnd
  {         
    Info_instruction()
    {         
      super(IsaPrimitiveKind.OP, "ld", instruction.class, null);
      
      addArgument("rt", R.INFO);          
      addArgument("offset", TypeDefs.SHORT);          
      addArgument("base", R.INFO);

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      final R base = (R)getArgument("base", args);

      // The wrapped form holds a fresh ld built from the same three arguments, so both descriptors
      // accept an identical argument map.
      return new instruction(new ld(rt, offset, base));
    }         
  }         

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;          
  public final Immediate offset;          
  public final R base;          

  public ld(R rt, Immediate offset, R base) 
  {
    assert R.INFO.isSupported(rt);
    // With assertions disabled, neither the offset type nor the registers are checked.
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

    return String.format("ld %s, %d(%s)", 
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

    // Opcode 110111 is followed by base, rt and the 16-bit offset, for 6+5+5+16 = 32 characters,
    // with base before rt as in lb and lbu.
    return String.format("110111%5s%5s%16s", 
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

    // mips64_load gets 8 as its first immediate here, against 1 for lb and lbu. The second
    // immediate, 1, is the same as lb's.
    this.init(vars__);

    // Inline
    new mips64_load(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(Data.valueOf(TypeDefs.BYTE, 1)), rt, offset, base).execute(pe__, vars__);
  }
}
