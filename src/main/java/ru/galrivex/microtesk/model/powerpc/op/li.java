/*
 * Models li, an operation with a destination register rd and a short immediate simm, which defers
 * both encoding and execution to an addi. Info builds it from a named argument map, and
 * Info_instruction, under the "#root" shortcut, wraps it in an instruction. image and action each
 * construct a new addi whose source register is built from the 5-bit value 0, and call that addi's
 * image or execute. init writes no temporaries, so no shared state is set up before the
 * delegation.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class li extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "li", li.class, null);
      // Declares rd as a register and simm as a short immediate. create looks them up by these
      // names.
      addArgument("rd", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
      // This shortcut yields an instruction wrapping li instead of a bare li.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final Immediate simm = (Immediate)getArgument("simm", args);
     
      return new li(rd, simm);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "li", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final Immediate simm = (Immediate)getArgument("simm", args);
      return new instruction(new li(rd, simm));
    }
  }
    
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate simm;

  public li(R rd, Immediate simm)
  {
    this.rd = rd;
    this.simm = simm;

    
    // Registers both operands on the instance under the names that Info uses.
    addArgument("rd", rd);
    addArgument("simm", simm);
  }

  public void init(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);
    // With simm holding 5, the text is "li ", then rd's text, then ", 5".
    return String.format("li %s, %d", 
          rd.text(vars__), 
          simm.access().load().bigIntegerValue() );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // A new addi is built on each call from rd, a register made from the 5-bit value 0, and simm.
    // Its image is returned unchanged.
    return String.format("%s", 
          new addi(rd, new R(new Immediate(Data.valueOf(Type.CARD(5), 0))), simm).image(vars__));
  }

  public void decode(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    PE pe__ = (PE)procElem;
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // Execution is the addi's, built with the same three operands as image, so the behaviour shown
    // and the encoding stay consistent.
    new addi(rd, new R(new Immediate(Data.valueOf(Type.CARD(5), 0))), simm).execute(pe__, vars__);
  }
}
