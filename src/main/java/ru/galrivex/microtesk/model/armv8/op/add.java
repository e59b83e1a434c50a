/*
 * Models the immediate form of add on REG operands. init writes sf_53=1, op_53=0 and S_53=0 into
 * the shared TempVars, and syntax, image and action each call init first so those temporaries hold
 * these values before they are read. syntax and image build their operand text and bits through
 * aix and the registers. action runs AddImmGeneral on rn's value and then copies
 * vars.addImmGeneralValue into rd. INFO also registers a shortcut at "#root" that builds an
 * instruction wrapping a new add from the same four arguments.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class add extends IsaPrimitive 
{
  public static final IsaPrimitiveInfoAnd INFO = new IsaPrimitiveInfoAnd(IsaPrimitiveKind.OP, 
      "add", 
      add.class,
      null)
  {{
    addArgument("rd", REG.INFO);
    addArgument("rn", REG.INFO);
    addArgument("imm12", Type.CARD(12));
    addArgument("shift", Type.CARD(2));
    // The shortcut lets the same argument map produce an instruction directly, without first
    // creating a bare add.
    addShortcut(new Info_instruction(),"#root");
  }

  @Override
  public IsaPrimitive create(Map<String, IsaPrimitive> args)
  {
    final REG rd = (REG) getArgument("rd", args);
    final REG rn = (REG) getArgument("rn", args);
    final Immediate imm12 = (Immediate) getArgument("imm12", args);
    final Immediate shift = (Immediate) getArgument("shift", args);
    return new add(rd, rn, imm12, shift);
  }
  };

  /**
   * Info_instruction repeats INFO's argument list, so a change to the arguments must be made in
   * both places and in the constructor.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, 
        "add", 
        instruction.class,
        null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      return new instruction(new add(rd, rn, imm12, shift));
    }
  }


  public final REG rd;
  public final REG rn;
  public final Immediate imm12;
  public final Immediate shift;

  public add(REG rd, REG rn, Immediate imm12, Immediate shift)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.imm12 = imm12;
    this.shift = shift;
    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("imm12", imm12);
    addArgument("shift", shift);
  }


    @Override
    public void init(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
      // Other operations, such as add_32, write different values into these same shared
      // temporaries. Calling init before every read is what makes them correct for this class.
      vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
      vars.op_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
      vars.S_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }


    public String syntax(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
      init(vars);
      // A register whose index is 31 is printed through sp with sf_53, and any other index uses
      // the register's own text. The third operand is aix's text, built from sf_53, imm12, shift,
      // op_53 and S_53.
      return String.format("add %s, %s, %s", 
        rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))?new sp(new Immediate(vars.sf_53.access())).text(vars):rd.text(vars),
        rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))?new sp(new Immediate(vars.sf_53.access())).text(vars):rn.text(vars),
        new aix(new Immediate(vars.sf_53.access()),imm12,shift,new Immediate(vars.op_53.access()),new Immediate(vars.S_53.access())).text(vars));
    }


    @Override
    public String image(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
      init(vars);
      // The fields are emitted in the order aix image, then rn, then rd, which is the reverse of
      // the operand order in syntax. String.format pads any image shorter than 22, 5 or 5
      // characters with spaces on the left.
      return String.format("%22s%5s%5s",
        
        new aix(new Immediate(vars.sf_53.access()),imm12,shift,new Immediate(vars.op_53.access()),new Immediate(vars.S_53.access())).image(vars),rn.image(vars),rd.image(vars));
    }


   public void action(ProcessingElement procElem, TemporaryVariables tempVars)
   {
     final PE pe = (PE) procElem;
     final TempVars vars = (TempVars) tempVars;
     // init must run before the AddImmGeneral arguments are built, because they wrap live access
     // to op_53, S_53 and sf_53. rn's full register value is passed without extension.
     init(vars);
     (new AddImmGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()), new Immediate(rn.access(pe, vars)), imm12, shift, new Immediate(vars.op_53.access()), new Immediate(vars.S_53.access()), new Immediate(vars.sf_53.access()))).execute(pe, vars);
     // When rd's index is 31, this method writes nothing to rd, and the sum is left only in
     // vars.addImmGeneralValue.
     if (!(rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))))
     {
       rd.access(pe, vars).store(vars.addImmGeneralValue.access().load());
       // When sf_53 is 0, bits 63..32 of X at rd's index are zeroed after the store. This leaves a
       // 32-bit result with a clear upper half.
       if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
       {
         pe.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
       }
     }
   }


    public void decode(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
    }


}
