/*
 * Runs a fixed series of 32 steps over the shared vars.temp to find the length of the set-bit run
 * that ends at bit 31 of a WORD argument. An instance is built either through INFO, from a map of
 * named arguments, or directly through the constructor with the Immediate. The result lives only
 * in the TempVars passed to action. So a caller must execute the op and read vars.temp before
 * anything else writes it, which is the order clz keeps.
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
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Counts the leading ones of a WORD immediate (the run of set bits down from bit 31) into vars.temp
 * and leaves the count there for the calling op to read. It writes no register of its own, and pe
 * is not used.
 */
public final class clo_count_leading_ones extends IsaPrimitive { 

  /**
   * Descriptor that declares the single WORD argument rs_value and turns a map of named arguments
   * into an instance; unlike the instruction-level ops it adds no shortcut.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "clo_count_leading_ones", clo_count_leading_ones.class, null);
      // The name declared here must match the key that create reads back.
      addArgument("rs_value", TypeDefs.WORD); 
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The cast requires the map entry under rs_value to be an Immediate; any other IsaPrimitive
      // there fails with ClassCastException.
      final Immediate rs_value = (Immediate) getArgument("rs_value", args);
      return new clo_count_leading_ones(rs_value);
    }
  }

  /**
   * One shared descriptor, built when the class is loaded.
   */
  public static final IsaPrimitiveInfoAnd INFO = 
    new Info();

  /* Arguments */ 
  public final Immediate rs_value;

  /* Constructors */ 
  public clo_count_leading_ones(Immediate rs_value) {
    // Checked only when Java assertions are enabled; otherwise the operand type is not checked
    // here.
    assert(TypeDefs.WORD.equals(rs_value.getType()));
    this.rs_value = rs_value;
  }

  /* Core Actions */ 
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    // The casts require a PE and a TempVars; any other implementation fails here with
    // ClassCastException before any bit is read.
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The reset matters because vars.temp is shared. Without it, a set bit 0 would add to whatever
    // an earlier op left there, and an all-ones word would give that stale value plus 32.
    vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 0x0));
    // From bit 0 up, each step adds one to the run of set bits, or a clear bit resets it to 0, so
    // the run that ends at bit 31 is left. The total stays between 0 and 32, so it cannot overflow
    // a WORD. For example, 0xC0000000 leaves 2 in vars.temp, and 0x00000F00 leaves 0.
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(0 , 0).load())));
    // Each step loads one bit alone and zero-extends it to a WORD of 0 or 1, so the product is
    // either the incremented count or 0. For 0x00000003, bit 0 gives 1, this step gives 2, and
    // clear bit 2 then resets the count to 0.
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(1 , 1).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(2 , 2).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(3 , 3).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(4 , 4).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(5 , 5).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(6 , 6).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(7 , 7).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(8 , 8).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(9 , 9).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(10 , 10).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(11 , 11).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(12 , 12).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(13 , 13).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(14 , 14).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(15 , 15).load())));
    // The steps must stay in ascending bit order, because only the run still growing at the last
    // step is kept; reordering them would change which run survives.
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(16 , 16).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(17 , 17).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(18 , 18).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(19 , 19).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(20 , 20).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(21 , 21).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(22 , 22).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(23 , 23).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(24 , 24).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(25 , 25).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(26 , 26).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(27 , 27).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(28 , 28).load())));
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(29 , 29).load())));
    // For 0x7FFFFFFF, bits 0..30 are all set, so the count reaches 31 after this step.
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(30 , 30).load())));
    // Bit 31 decides the outcome: if it is clear, the count becomes 0, as with the 31 above, and
    // if it is set, the run is kept, so 0xFFFFFFFF ends at 32.
    vars.temp.access().store(vars.temp.access().load().add(Data.valueOf(TypeDefs.WORD, 1)).multiply(Data.zeroExtend(TypeDefs.WORD, rs_value.access().bitField(31 , 31).load())));
  }
}
