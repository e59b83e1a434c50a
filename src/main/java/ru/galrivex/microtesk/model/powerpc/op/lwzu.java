/*
 * Defines the lwzu instruction, laid out like lwz. Its init writes 33 into OPCD and 1 into
 * upd_flag_mmu in the shared temporary variables. syntax, image and action each call init first so
 * they read these values. action passes the update flag and a byte_num of 4 to load_general, and
 * image encodes through sl_general_image with OPCD. Info builds a bare lwzu, while
 * Info_instruction, registered under "#root", builds one wrapped in instruction.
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

public final class lwzu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lwzu", 
            lwzu.class, null);
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
              // Registers Info_instruction so an lwzu can be built directly as an instruction from
              // rd, D and ra.
              addShortcut(new Info_instruction(), "#root");
            }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R) getArgument("ra", args);
      return new lwzu(rd, D, ra);
    }
  }
  
  /**
   * Takes the same three arguments as Info but returns the lwzu wrapped in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lwzu", 
            instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
    }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R) getArgument("ra", args);
      return new instruction(new lwzu(rd, D, ra));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
       
  public final R rd;
  public final Immediate D;
  public final R ra;
       
  /* Primary constructor */
  public lwzu(final R rd, final Immediate D, final R ra) {
    this.rd = rd;
    this.D = D;
    this.ra = ra;
    this.addArgument("rd", rd);
    this.addArgument("D", D);
    this.addArgument("ra", ra);
  }
       
  /* Actions */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
        // 33 fits the 6-bit unsigned OPCD field (range 0 through 63). It is the only encoding
        // value that differs from lwz.
        vars__.OPCD.access().store(Data.valueOf(Type.CARD(6),33));
        // The flag is 1 here, against 0 for lwz, so the upd argument that reaches load_general and
        // then powerpc_load is set for this instruction.
        vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT,1));
        
      }

      @Override
      public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        // Reinitialising keeps the text independent of what earlier instructions left in the
        // shared temporaries.
        init(vars__);
        // Prints the mnemonic, rd, then D with %d from its BigInteger value, followed by ra in
        // parentheses.
        return String.format("lwzu %s, %d(%s)", rd.text(vars__),D.access().load().bigIntegerValue(),ra.text(vars__));
      }
      
      @Override
      public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // Wraps the just-stored OPCD, 33, so sl_general_image encodes this instruction and not a
        // stale value.
        return String.format("%s", new sl_general_image(rd,D,ra,new Immediate(vars__.OPCD.access())).image(vars__));
      }
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
    final ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
      // upd is read from upd_flag_mmu, which init set to 1 just before. Skipping init would pass
      // whatever value the temporaries held last.
      new load_general(rd,D,ra,new Immediate(vars__.upd_flag_mmu.access()),new Immediate(Data.valueOf(Type.CARD(3),4))).execute(pe__, vars__);
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars) tempVars;
    }
  }
