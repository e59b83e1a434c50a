/*
 * Chooses where simulator settings come from: a JSON options file when it exists, otherwise the
 * command-line options. A second overload also takes a JSON address file. When both files exist,
 * the start and end addresses come from the address file; when only the options file exists, they
 * are 0. Each JSON reader is closed in a finally block, so a malformed file or missing key still
 * releases the reader before the exception propagates.
 */
package ru.galrivex.microtesk.tools.simulator.settings;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.json.JsonObject;
import javax.json.JsonReader;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.ToolUtils;
import ru.galrivex.microtesk.utils.JsonConfig;

public class SimulatorParametersFactory {

    /**
     * Keys looked up in the JSON files. Every key a method reads must be present with the right
     * type, because JsonObject getString and getInt throw otherwise.
     */
    public static final String PARAMETER_PC_NAME = "pc_name";
    public static final String PARAMETER_MEMORY_NAME = "memory_name";
    public static final String PARAMETER_OUT_DIR = "path_out_dir";
    public static final String PARAMETER_EXECUTION_LIMIT = "instruction_execution_limit";
    public static final String PARAMETER_FINAL_INSTRUCTION = "final_instruction";
    public static final String PARAMETER_TRACE_TYPE = "tracer_type";
    public static final String PARAMETER_START_ADDRESS = "start_address";
    public static final String PARAMETER_END_ADDRESS = "end_address";
    public static final String PARAMETER_FRAME_INDEX_REGISTER ="frame_index_register";

    /**
     * The existence check alone decides the source; options must still be non-null even when the
     * file is used.
     */
    public static SimulatorParameters newSimulatorParameters(
     Path optionsFilePath, Options options) {
        InvariantChecks.checkNotNull(optionsFilePath);
        InvariantChecks.checkNotNull(options);
        if (Files.exists(optionsFilePath)) {
            Logger.debug(String.format("[Simulator] Files %s is exist.", optionsFilePath));
            return newSimulatorParametersJson(optionsFilePath);
        }
        Logger.debug(String.format("[Simulator] Files %s is not exist.", optionsFilePath));
      
        return SimulatorParameters.newSimulatorParameters(options);

    }
    /**
     * The address file is consulted only when the options file exists. Without the options file,
     * both paths are ignored and the addresses come out as 0.
     */
    public static SimulatorParameters newSimulatorParameters(
        Path optionsFilePath, Path addressMainProgram, Options options) {
    InvariantChecks.checkNotNull(optionsFilePath);
    InvariantChecks.checkNotNull(options);
    if (Files.exists(optionsFilePath)) {
        Logger.debug(String.format("[Simulator] Files %s is exist.", optionsFilePath));
        if(Files.exists(addressMainProgram)){
            Logger.debug(String.format("[Simulator] Files %s is exist.", addressMainProgram));
            return newSimulatorParametersJson(optionsFilePath,addressMainProgram);
        }else {

        Logger.debug(String.format("[Simulator] Files %s is not exist.", addressMainProgram));
        return newSimulatorParametersJson(optionsFilePath);    
        }
    }
    Logger.debug(String.format("[Simulator] Files %s is not exist.", optionsFilePath));
  
    return SimulatorParameters.newSimulatorParameters(options);

}

    /**
     * Reads the address file completely before opening the options file, so a bad address file
     * fails first. Addresses are JSON strings given to Integer.decode, which accepts decimal, "0x"
     * or "#" hexadecimal, and octal with a leading zero. For example, "0x1000" gives 4096. A value
     * outside the int range throws NumberFormatException.
     */
    public static SimulatorParameters newSimulatorParametersJson(final Path optionsFilePath, final Path addressMainProgram) {
        InvariantChecks.checkNotNull(addressMainProgram);

        JsonReader jsonReaderAddress = JsonConfig.getJsonReader(addressMainProgram.toString());
        Integer startAddress;
        Integer endAddress;
        try {
            JsonObject jsonAddressObject = jsonReaderAddress.readObject();
            startAddress = Integer.decode(jsonAddressObject.getString(PARAMETER_START_ADDRESS));
            endAddress = Integer.decode(jsonAddressObject.getString(PARAMETER_END_ADDRESS));
        } finally {
            JsonConfig.close(jsonReaderAddress);
        }
        
        InvariantChecks.checkNotNull(optionsFilePath);

        JsonReader jsonReader = JsonConfig.getJsonReader(optionsFilePath.toString());
        SimulatorParameters simulatorParameters;
        try {
            JsonObject jsonObject = jsonReader.readObject();

            // The output directory string goes through ToolUtils.getOutDir rather than being
            // stored as read.
            simulatorParameters = new SimulatorParameters(
                jsonObject.getString(PARAMETER_PC_NAME),
                jsonObject.getString(PARAMETER_MEMORY_NAME),

                ToolUtils.getOutDir(jsonObject.getString(PARAMETER_OUT_DIR)),
                jsonObject.getInt(PARAMETER_EXECUTION_LIMIT),
                jsonObject.getString(PARAMETER_FINAL_INSTRUCTION),

                jsonObject.getString(PARAMETER_TRACE_TYPE),

                startAddress,
                endAddress,
                jsonObject.getString(PARAMETER_FRAME_INDEX_REGISTER)
                
            );
        } finally {
            JsonConfig.close(jsonReader);
        }

        return simulatorParameters;
    }
    /**
     * Uses the constructor without addresses, so start and end are 0 and no address keys are read
     * from this file.
     */
    public static SimulatorParameters newSimulatorParametersJson(final Path optionsFilePath) {
        InvariantChecks.checkNotNull(optionsFilePath);

        JsonReader jsonReader = JsonConfig.getJsonReader(optionsFilePath.toString());
        SimulatorParameters simulatorParameters;
        try {
            JsonObject jsonObject = jsonReader.readObject();

            simulatorParameters = new SimulatorParameters(
                jsonObject.getString(PARAMETER_PC_NAME),
                jsonObject.getString(PARAMETER_MEMORY_NAME),

                ToolUtils.getOutDir(jsonObject.getString(PARAMETER_OUT_DIR)),
                jsonObject.getInt(PARAMETER_EXECUTION_LIMIT),
                jsonObject.getString(PARAMETER_FINAL_INSTRUCTION),

                jsonObject.getString(PARAMETER_TRACE_TYPE),

                jsonObject.getString(PARAMETER_FRAME_INDEX_REGISTER)

            );
        } finally {
            JsonConfig.close(jsonReader);
        }

        return simulatorParameters;
    }
   

}
