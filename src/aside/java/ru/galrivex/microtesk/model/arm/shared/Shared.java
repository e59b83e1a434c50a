/*
 * Holds the ARM model state as static fields that operations read and write directly, as
 * instruction does through GPR.access(15). The state covers data types, register files, a
 * byte-cell memory, scratch variables, register aliases and one status. The arrays at the end
 * group these storages by kind. __RESETTER is built from only __VARIABLES and __STATUSES, so
 * registers and memory are never passed to it.
 */
package ru.galrivex.microtesk.model.arm.shared;

import ru.galrivex.microtesk.model.api.memory.EMemoryKind;
import ru.galrivex.microtesk.model.api.memory.Label;
import ru.galrivex.microtesk.model.api.memory.Memory;
import ru.galrivex.microtesk.model.api.state.Resetter;
import ru.galrivex.microtesk.model.api.state.Status;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;

public final class Shared {
	/**
	 * Plain text constants: PC, SP, FP and IP name GPR elements in text form, matching the element
	 * indices given to __LABELS below.
	 */
	public static final String byte_order = "little";
	public static final String PC = "GPR[15]";
	public static final String SP = "GPR[13]";
	public static final String FP = "GPR[12]";
	public static final String IP = "GPR[11]";
	
  /**
   * Each Type pairs a kind with a bit width. index and nibble are both CARD of width 4, and Int24
   * is the only INT among these named types.
   */
  public static final Type index = new Type( ETypeID.CARD, 4 );
  public static final Type dword = new Type( ETypeID.CARD, 64 );
  public static final Type word = new Type( ETypeID.CARD, 32 );
  public static final Type hword = new Type( ETypeID.CARD, 16 );
  public static final Type byte_t = new Type( ETypeID.CARD, 8 );
  public static final Type nibble = new Type( ETypeID.CARD, 4 );
  public static final Type bit = new Type( ETypeID.CARD, 1 );
  public static final Type Bit5 = new Type( ETypeID.CARD, 5 );
  public static final Type Bit12 = new Type( ETypeID.CARD, 12 );
  public static final Type Int24 = new Type( ETypeID.INT, 24 );
	
  /**
   * GPR has 32 word-sized elements, so valid indices run from 0 to 31. FPS, CPSR and SPSR each
   * hold one word, and CP15 holds sixteen.
   */
  public static final Memory GPR = new Memory( EMemoryKind.REG, "GPR", word, 32 );
  public static final Memory FPS = new Memory( EMemoryKind.REG, "FPS", word, 1 );
  public static final Memory CPSR = new Memory( EMemoryKind.REG, "CPSR", word, 1 );
  public static final Memory SPSR = new Memory( EMemoryKind.REG, "SPSR", word, 1 );
  public static final Memory CP15 = new Memory( EMemoryKind.REG, "CP15", word, 16 );
  /**
   * M has 2^10 = 1024 byte-sized cells. Math.pow returns a double, hence the int cast, which is
   * exact for this power of two.
   */
  public static final Memory M = new Memory( EMemoryKind.MEM, "M", byte_t, (int) Math.pow( 2, 10));
  /**
   * Every VAR storage here holds a single element and carries intermediate values that operations
   * share through these static fields.
   */
  public static final Memory amode = new Memory( EMemoryKind.VAR, "amode", word, 1 );
  public static final Memory temp1 = new Memory( EMemoryKind.VAR, "temp1", word, 1 );
  public static final Memory temp = new Memory( EMemoryKind.VAR, "temp", word, 1 );
  public static final Memory shifter_carry_out = new Memory( EMemoryKind.VAR, "shifter_carry_out", bit, 1 );
  public static final Memory ALU_OUT = new Memory( EMemoryKind.VAR, "ALU_OUT", word, 1 );
  public static final Memory carry = new Memory( EMemoryKind.VAR, "carry", bit, 1 );
  public static final Memory X = new Memory( EMemoryKind.VAR, "X", bit, 1 );
  public static final Memory start_address = new Memory( EMemoryKind.VAR, "start_address", word, 1 );
  public static final Memory end_address = new Memory( EMemoryKind.VAR, "end_address", word, 1 );
  public static final Memory register_list = new Memory( EMemoryKind.VAR, "register_list", hword, 1 );
  public static final Memory address = new Memory( EMemoryKind.VAR, "address", word, 1 );
  public static final Memory target = new Memory( EMemoryKind.VAR, "target", word, 1 );
  /**
   * These variables use inline types with no named constant: 64-bit INT and CARD, 16-bit INT
   * operands, a 48-bit INT result and 5-bit CARD fields.
   */
  public static final Memory tempint64 = new Memory( EMemoryKind.VAR, "tempint64", new Type( ETypeID.INT, 64 ), 1 );
  public static final Memory tempcard64 = new Memory( EMemoryKind.VAR, "tempcard64", new Type( ETypeID.CARD, 64 ), 1 );
  public static final Memory operand1 = new Memory( EMemoryKind.VAR, "operand1", new Type( ETypeID.INT, 16 ), 1 );
  public static final Memory operand2 = new Memory( EMemoryKind.VAR, "operand2", new Type( ETypeID.INT, 16 ), 1 );
  public static final Memory Result48 = new Memory( EMemoryKind.VAR, "Result48", new Type( ETypeID.INT, 48 ), 1 );
  public static final Memory op1 = new Memory( EMemoryKind.VAR, "op1", new Type( ETypeID.INT, 32 ), 1 );
  public static final Memory op2 = new Memory( EMemoryKind.VAR, "op2", new Type( ETypeID.INT, 32 ), 1 );
  public static final Memory sum = new Memory( EMemoryKind.VAR, "sum", new Type( ETypeID.INT, 64 ), 1 );
  public static final Memory cmp_tmp = new Memory( EMemoryKind.VAR, "cmp_tmp", new Type( ETypeID.CARD, 32 ), 1 );
  public static final Memory a = new Memory( EMemoryKind.VAR, "a", new Type( ETypeID.CARD, 32 ), 1 );
  public static final Memory sd = new Memory( EMemoryKind.VAR, "sd", new Type( ETypeID.CARD, 5 ), 1 );
  public static final Memory sn = new Memory( EMemoryKind.VAR, "sn", new Type( ETypeID.CARD, 5 ), 1 );
  public static final Memory sm = new Memory( EMemoryKind.VAR, "sm", new Type( ETypeID.CARD, 5 ), 1 );
  
  /**
   * A storage appears in a group only if it is listed here. A new variable left out of __VARIABLES
   * is not handed to __RESETTER. All 25 variables declared above are currently listed.
   */
  public static final Memory[] __REGISTERS = 
  {
      GPR
    , FPS
    , CPSR
    , SPSR
    , CP15
  };
  public static final Memory[] __MEMORY = 
  {
    M
  };
  public static final Memory[] __VARIABLES = 
  {
      amode
    , temp1
    , temp
    , shifter_carry_out
    , ALU_OUT
    , carry
    , X
    , start_address
    , end_address
    , register_list
    , address
    , target
    , tempint64
    , tempcard64
    , operand1
    , operand2
    , Result48
    , op1
    , op2
    , sum
    , cmp_tmp
    , a
    , sd
    , sn
    , sm
  };
  
  /**
   * Each label aliases one GPR element. Element 15 is the one instruction advances by 4 on every
   * action.
   */
  public static final Label[] __LABELS = 
  {
    new Label( "PC", GPR, 15 ),
    new Label( "SP", GPR, 13 ),
    new Label( "FP", GPR, 12 ),
    new Label( "IP", GPR, 11 )
  };
  
  /**
   * Model statuses, reset together with the variables.
   */
  public static final Status __CTRL_TRANSFER = new Status( "__CTRL_TRANSFER", 0 );

  /**
   * __CTRL_TRANSFER is the only status listed, so it is the one status handed to __RESETTER.
   */
  public static final Status[] __STATUSES =
  {
    __CTRL_TRANSFER
  };

  /**
   * This line must stay below both arrays. Static initializers run in text order, and a forward
   * reference is either rejected by the compiler or, when qualified, would see null.
   */
  public static final Resetter __RESETTER = new Resetter(__VARIABLES, __STATUSES);

  private Shared() {}
}
