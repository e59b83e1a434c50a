/*
 * Models a word store that takes a base register, a 16-bit offset and rt as the data register. It
 * gives assembly text, a 32-bit binary image and execution; Info builds the bare operation, and
 * through a shortcut Info_instruction builds it wrapped in an instruction. action does no memory
 * work itself: it builds and runs a mips64_store, so the address calculation and the write are
 * done by that operation.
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

public final class sw extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sw", sw.class, null);
      addArgument("rt", R.INFO);
      // offset is a raw SHORT immediate rather than an addressing-mode primitive, so create casts
      // it to Immediate.
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R)getArgument("base", args);
      return new sw(rt, offset, base);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sw", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R)getArgument("base", args);
      return new instruction(new sw(rt, offset, base));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;
  public final R base;
  
  public sw(R rt, Immediate offset, R base) 
  {
    assert R.INFO.isSupported(rt);
    // Checked only when Java assertions are enabled; the offset's type must equal SHORT exactly.
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }
  
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // Prints the offset's value as a decimal number through bigIntegerValue, in the form "rt,
    // offset(base)".
    return String.format("sw %s, %d(%s)", 
        rt.syntax(vars__),
        offset.access().load().bigIntegerValue(),
        base.syntax(vars__));
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // Fields go base, rt, offset, not in assembly order; %16s pads with leading spaces, so the
    // offset's string must be exactly 16 characters for 6 + 5 + 5 + 16 = 32 bits.
    return String.format("101011%5s%5s%16s", 
        base.image(vars__),
        rt.image(vars__),
        offset.access().load().toString());
  }
  
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // A new mips64_store is built on each call, taking the constant 4 as a 4-bit CARD immediate
    // followed by the same three operands.
    new mips64_store(new Immediate(Data.valueOf(Type.CARD(4), 4)), rt, offset, base).execute(pe__, vars__);
  }
}
