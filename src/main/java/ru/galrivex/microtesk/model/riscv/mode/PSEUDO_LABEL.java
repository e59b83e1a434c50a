/*
 * Expresses a jump as the distance between two XWORD immediates, target and current, under a MODE
 * primitive declared with a 32-bit unsigned result type. Only bits 31 to 0 of each operand enter
 * the subtraction. init stores the difference in the shared jump_imm32 temporary, and image calls
 * init and then prints that temporary. access computes the same difference on its own.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PSEUDO_LABEL extends IsaPrimitive
{
  public final static String NAME = "PSEUDO_LABEL"; 

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.MODE, "PSEUDO_LABEL", PSEUDO_LABEL.class, Type.CARD(32));
      addArgument("target",TypeDefs.XWORD);
      addArgument("current",TypeDefs.XWORD);
    }

    @Override 
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) 
    {
      final Immediate target = getArgument("target",args);
      final Immediate current = getArgument("current",args);
      return new PSEUDO_LABEL(target, current);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate target;
  public final Immediate current;
  public PSEUDO_LABEL(final Immediate target, final Immediate current)
  {
    this.target = target;
    this.current = current;
    addArgument("target",target);
    addArgument("current",current);
  }
  @Override public void init(final TemporaryVariables tempVars) 
  {
    final TempVars vars = (TempVars)tempVars;  
    // Example: a target of 0x1040 and a current of 0x1000 leave 0x40, that is 64, in jump_imm32.
    vars.jump_imm32.access().store(target.access().bitField(31,0).load().subtract(current.access().bitField(31,0).load()));
  }

  @Override public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // Renders as the empty string, yet the init call above still leaves jump_imm32 holding the
    // difference.
    return String.format(""); 
  }

  @Override public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("%s", vars.jump_imm32.access().load().toString());
  }

  @Override public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Recomputes target minus current instead of reading jump_imm32, so the result does not depend
    // on init having run. The returned Location is built from that difference, not from either
    // argument's location.
    return annotate(new Location(target.access().bitField(31,0).load().subtract(current.access().bitField(31,0).load())), vars);
  }
}
