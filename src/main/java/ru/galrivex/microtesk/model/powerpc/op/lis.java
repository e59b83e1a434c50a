/*
 * Models lis, an operation with a destination register rd and a short immediate simm, which
 * delegates both encoding and execution to an addis. Info builds it from a named argument map, and
 * Info_instruction, registered as the "#root" shortcut, wraps it in an instruction. image and
 * action each create a fresh addis whose source register is made from the 5-bit value 0, then call
 * its image or execute. init stores nothing in the temporaries.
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

public final class lis extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lis", lis.class, null);
      // The argument names here serve as the lookup keys used by both create methods.
      addArgument("rd", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
      // Registering Info_instruction under "#root" lets the same operands produce an instruction
      // holding lis.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final Immediate simm = (Immediate)getArgument("simm", args);
     
      return new lis(rd, simm);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lis", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final Immediate simm = (Immediate)getArgument("simm", args);
      return new instruction(new lis(rd, simm));
    }
  }
    
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate simm;

  public lis(R rd, Immediate simm)
  {
    this.rd = rd;
    this.simm = simm;

    
    // The instance-level registration repeats the names declared in Info.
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
    // With simm holding 16, the text is "lis ", then rd's text, then ", 16".
    return String.format("lis %s, %d", 
          rd.text(vars__), 
          simm.access().load().bigIntegerValue() );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The returned text is exactly the image of an addis built from rd, a register made from the
    // 5-bit value 0, and simm.
    return String.format("%s", 
          new addis(rd, new R(new Immediate(Data.valueOf(Type.CARD(5), 0))), simm).image(vars__));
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

    // Runs an addis built from the same operands as image, so executing lis and encoding it both
    // go through addis.
    new addis(rd, new R(new Immediate(Data.valueOf(Type.CARD(5), 0))), simm).execute(pe__, vars__);
  }
}
