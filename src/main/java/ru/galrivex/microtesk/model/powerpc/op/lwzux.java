/*
 * Defines the lwzux instruction. It uses register operands only, and its init writes 55 into XO_10
 * and 1 into upd_flag_mmu in the shared temporary variables. syntax, image and action each call
 * init first so they see these values. action delegates to loadx_general, which forwards the value
 * of rb to powerpc_load together with the update flag and a byte_num of 4. image encodes through
 * slx_general_image with XO_10. Info builds a bare lwzux, and Info_instruction, registered under
 * "#root", builds one wrapped in instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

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

public final class lwzux extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lwzux", 
            lwzux.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
              // Lets an lwzux be created already wrapped as an instruction from the same three
              // registers.
              addShortcut(new Info_instruction(), "#root");
            }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new lwzux(rd, ra, rb);
    }
  }
  
  /**
   * Declares the same rd, ra and rb arguments as Info but returns an instruction containing the
   * lwzux.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lwzux", 
            instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new instruction(new lwzux(rd, ra, rb));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
       
  public final R rd;
  public final R ra;
  public final R rb;
       
  /* Primary constructor */
  public lwzux(final R rd, final R ra, final R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    this.addArgument("rd", rd);
    this.addArgument("ra", ra);
    this.addArgument("rb", rb);
  }
       
  /* Actions */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
        // XO_10 is a 10-bit unsigned field, so values up to 1023 fit. lwzx uses 23 where this uses
        // 55.
        vars__.XO_10.access().store(Data.valueOf(Type.CARD(10),55));
        // With the flag at 1, loadx_general receives upd set. lwzx stores 0.
        vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT,1));
        
      }

      @Override
      public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        // init runs first so the shared temporaries hold this instruction's values, even though
        // the text below reads only the registers.
        init(vars__);
        // All three operands print as register text separated by commas. No offset appears,
        // because rb takes the displacement's place.
        return String.format("lwzux %s, %s, %s", rd.text(vars__),ra.text(vars__),rb.text(vars__));
      }
      
      @Override
      public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // Wraps the XO_10 just stored, 55, and passes it with the three registers to
        // slx_general_image, which produces the encoding.
        return String.format("%s", new slx_general_image(rd,ra,rb,new Immediate(vars__.XO_10.access())).image(vars__));
      }
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
    final ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
      // upd comes from upd_flag_mmu, which init set to 1. byte_num is fixed at 4, within the 3-bit
      // unsigned range loadx_general declares.
      new loadx_general(rd,ra,rb,new Immediate(vars__.upd_flag_mmu.access()),new Immediate(Data.valueOf(Type.CARD(3),4))).execute(pe__, vars__);
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars) tempVars;
    }
  }
