/*
 * Models the jr register jump as a primitive that prints its assembly text, builds its 32-bit
 * binary image and executes. The Info descriptor makes the bare operation from an rs argument, and
 * its #root shortcut makes the same operation wrapped in an instruction. syntax, image and action
 * each call init first and then read rs. action also writes the branch flags and the next program
 * counter in the processing element, and the C0_CONFIG1_CA bit decides how the target is formed.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class jr extends 
  IsaPrimitive
{         
  private static final class Info extends
    IsaPrimitiveInfoAnd
  {         
    Info()
    {         
      super(IsaPrimitiveKind.OP, "jr", jr.class, null);
      
      addArgument("rs", R.INFO);          
      // The shortcut lets the builder create jr directly as a root instruction through
      // Info_instruction below, which takes the same single rs argument.
      addShortcut(new Info_instruction(), "#root");

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rs = (R)getArgument("rs", args);

      return new jr(rs);
    }         
  }         

  private static final class Info_instruction extends
    IsaPrimitiveInfoAnd
  {         
    Info_instruction()
    {         
      super(IsaPrimitiveKind.OP, "jr", instruction.class, null);
      
      addArgument("rs", R.INFO);

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final R rs = (R)getArgument("rs", args);

      return new instruction(new jr(rs));
    }         
  }         

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;          

  public jr(R rs) 
  {
    // Java asserts run only when assertions are enabled, so with them off an unsupported register
    // reaches the field unchecked.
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

    return String.format("jr %s", 
      rs.syntax(vars__)
      );
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    // The fields take 6+5+10+5+6 = 32 characters: rs fills the first slot and the loaded value of
    // the hint location fills the second.
    return String.format("000000%5s0000000000%5s001000", 
      rs.image(vars__), 
      vars__.hint.access().load().toString()
      );
  }
  
  public void action(
    final ProcessingElement procElem, 
    final TemporaryVariables tempVars
    )
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    { // SideEffects

{
// Both branch flags are set to 1 before the target is written, on either path of the test below.
final Data value1 = Data.valueOf(TypeDefs.BIT, 1);
pe__.BRANCH_INSTRUCTION.access().store(value1);
}
{
final Data value1 = Data.valueOf(TypeDefs.BIT, 1);
pe__.BRANCH.access().store(value1);
}
// When the bit is 0, NEXTPC takes rs whole; otherwise bit 0 of rs is kept out of the target and
// copied into ISAMode.
if(pe__.C0_CONFIG1_CA.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) 
{
{
final Data value1 = rs.access(pe__, vars__).load();
pe__.NEXTPC.access().store(value1);
}
} else
{
{
final Data value1 = Data.valueOf(TypeDefs.BIT, 0);
// Concatenation joins locations, so the constant zero is stored in temp_bit first and then read
// back as a one-bit field.
vars__.temp_bit.access().store(value1);
}
{
final Data value1 = Location.concat(rs.access(pe__, vars__).bitField(63, 1),vars__.temp_bit.access().bitField(0, 0)).load();
pe__.NEXTPC.access().store(value1);
}
{
final Data value1 = rs.access(pe__, vars__).bitField(0, 0).load();
// Example: if the low bit of rs is 1, ISAMode becomes 1, while NEXTPC was formed from rs bits 63
// to 1 and the zero from temp_bit.
pe__.ISAMode.access().store(value1);
}
}

    }
  }
}
