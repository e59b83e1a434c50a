/*
 * Computes one flag in vars__.temp_bit. The flag is 1 when either DWORD input is not a
 * sign-extended 32-bit value, or when the 32-bit signed sum of the two inputs overflows; otherwise
 * it is 0. The class has only a descriptor and an action, with no syntax or image, and writes
 * nothing besides temp_bit and the scratch value temp33.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class sum_input_overflow extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sum_input_overflow", sum_input_overflow.class, null);
      // Both arguments are immediates of type DWORD rather than register modes, which is why
      // create casts them to Immediate.
      addArgument("temp_a", TypeDefs.DWORD);
      addArgument("temp_b", TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate temp_a = (Immediate) getArgument("temp_a", args);
      final Immediate temp_b = (Immediate) getArgument("temp_b", args);
      return new sum_input_overflow(temp_a, temp_b);
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final Immediate temp_a;
  public final Immediate temp_b;
  
  public sum_input_overflow(Immediate temp_a, Immediate temp_b) 
  {
    assert TypeDefs.DWORD.equals(temp_a.getType());
    assert TypeDefs.DWORD.equals(temp_b.getType());
    this.temp_a = temp_a;
    this.temp_b = temp_b;
  }
  
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
  }
  
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // The flag is cleared first because the two tests below can only set it, and the shared
    // temporary may still hold a 1 from an earlier run.
    vars__.temp_bit.access().store(Data.valueOf(TypeDefs.BIT, 0));
    if (!(Data.signExtend(TypeDefs.WORD, temp_a.access().bitField(31, 31).load()).equals(temp_a.access().bitField(63, 32).load())) || !(Data.signExtend(TypeDefs.WORD, temp_b.access().bitField(31, 31).load()).equals(temp_b.access().bitField(63, 32).load()))) 
    {
      vars__.temp_bit.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
    // Each low word is widened to 33 bits by repeating bit 31 on top, and the two are added. For
    // 0x7FFFFFFF + 1 the sum is 0_80000000: bit 32 is 0 but bit 31 is 1, so the flag is set. For
    // -1 + -1 the low 33 bits are 1_FFFFFFFE: bits 32 and 31 are both 1, so it is not.
    vars__.temp33.access().store(Location.concat(temp_a.access().bitField(31, 31), temp_a.access().bitField(31, 0)).load().add(Location.concat(temp_b.access().bitField(31, 31), temp_b.access().bitField(31, 0)).load()));
    if (!vars__.temp33.access().bitField(32, 32).load().equals(vars__.temp33.access().bitField(31, 31).load())) 
    {
      vars__.temp_bit.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
  }
}
