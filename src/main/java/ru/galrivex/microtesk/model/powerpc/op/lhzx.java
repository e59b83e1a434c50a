/*
 * Models lhzx, an operation over three registers: destination rd and two source registers ra and
 * rb. It mirrors lhzux except for the constants that init writes: XO_10 receives 279 and
 * upd_flag_mmu receives 0. Info builds the bare operation from a named argument map, and
 * Info_instruction, reached through the "#root" shortcut, wraps it in an instruction. syntax,
 * image and action each run init first, because image reads XO_10 and action reads the flag from
 * those shared temporaries. Encoding goes through slx_general_image and execution through
 * loadx_general.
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

public final class lhzx extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lhzx", lhzx.class, null);
      // The names rd, ra and rb declared here must match the getArgument keys in both create
      // methods.
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // Through this shortcut the same three arguments produce an instruction wrapping lhzx.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
     
      // Returns the bare operation. The caller gets no instruction wrapper on this path.
      return new lhzx(rd, ra, rb);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lhzx", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
      return new instruction(new lhzx(rd, ra, rb));
    }
  }
    
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public lhzx(R rd, R ra, R rb)
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    
    // Registration on the instance repeats the names and order that Info declared.
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;
    // The 10-bit constant 279 replaces any earlier value in the shared XO_10 temporary, which the
    // encoder then reads.
    vars__.XO_10.access().store(Data.valueOf(Type.CARD(10), 279));
    // A flag of 0 is the only value that distinguishes execution here from lhzux, which passes 1.
    vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);
    // The output is the mnemonic followed by three comma-separated register texts, with no
    // immediate operand.
    return String.format("lhzx %s, %s, %s", 
          rd.text(vars__), 
          ra.text(vars__), 
          rb.text(vars__) );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // XO_10 holds 279 here only because init ran just above. A stale value from another operation
    // would otherwise be encoded.
    return String.format("%s", 
          new slx_general_image(rd, ra, rb, new Immediate(vars__.XO_10.access())).image(vars__));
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

    // Passes the upd_flag_mmu location, which init set to 0, and a 3-bit constant 2. loadx_general
    // performs execution.
    new loadx_general(rd, ra, rb, new Immediate(vars__.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 2))).execute(pe__, vars__);
  }
}
