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

/**
 * Pseudo-instruction that loads the 64-bit addr into rd through six real instructions. It
 * registers no #root shortcut.
 */
public final class la extends 
  IsaPrimitive
{         
  private static final class Info extends
    IsaPrimitiveInfoAnd
  {         
    Info()
    {         
      super(IsaPrimitiveKind.OP, "la", la.class, null);
      
      addArgument("rd", R.INFO);          
      // addr is a DWORD, so all four 16-bit slices below are cut from one 64-bit value.
      addArgument("addr", TypeDefs.DWORD);          

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rd = (R)getArgument("rd", args);
      final Immediate addr = (Immediate)getArgument("addr", args);

      return new la(rd, addr);
    }         
  }         

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rd;          
  public final Immediate addr;          

  public la(R rd, Immediate addr) 
  {
    assert R.INFO.isSupported(rd);
    assert TypeDefs.DWORD.equals(addr.getType());

    this.rd = rd;
    this.addr = addr;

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

    // The address is printed in decimal, after the literal text <label>.
    return String.format("la %s, <label>%d", 
      rd.syntax(vars__), 
      addr.access().load().bigIntegerValue()
      );
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    // The image is the six sub-instruction images joined in execution order. For addr
    // 0x1122334455667788 the immediates are 0x1122, 0x3344, shift 16, 0x5566, shift 16 and 0x7788.
    return String.format("%s%s%s%s%s%s", 
      new lui(rd, new Immediate(addr.access().bitField(48, 63))).image(vars__), 
      new ori(rd, rd, new Immediate(addr.access().bitField(32, 47))).image(vars__),  
      new dsll(rd, rd, new Immediate(Data.valueOf(Type.CARD(5), 16))).image(vars__), 
      new ori(rd, rd, new Immediate(addr.access().bitField(16, 31))).image(vars__), 
      new dsll(rd, rd, new Immediate(Data.valueOf(Type.CARD(5), 16))).image(vars__), 
      new ori(rd, rd, new Immediate(addr.access().bitField(0, 15))).image(vars__)
      );
  }
  
  /**
   * The steps must run in this order, each wrapped as its own instruction, because every step
   * after the first reads the rd left by the one before. Each dsll by 16 makes room for the next
   * 16-bit slice, and the two together shift out the sign bits that lui puts above bit 31.
   */
  public void action(
    final ProcessingElement procElem, 
    final TemporaryVariables tempVars
    )
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    // Inline
    new instruction(new lui(rd, new Immediate(addr.access().bitField(48, 63)))).execute(pe__, vars__);

    // Inline
    new instruction(new ori(rd, rd, new Immediate(addr.access().bitField(32, 47)))).execute(pe__, vars__);

    // Inline
    new instruction(new dsll(rd, rd, new Immediate(Data.valueOf(Type.CARD(5), 16)))).execute(pe__, vars__);

    // Inline
    new instruction(new ori(rd, rd, new Immediate(addr.access().bitField(16, 31)))).execute(pe__, vars__);

    // Inline
    new instruction(new dsll(rd, rd, new Immediate(Data.valueOf(Type.CARD(5), 16)))).execute(pe__, vars__);

    // Inline
    new instruction(new ori(rd, rd, new Immediate(addr.access().bitField(0, 15)))).execute(pe__, vars__);
  }
}
